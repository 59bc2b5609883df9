/*
 * Holds the details of one transfer as nullable properties. Each property is delegated through
 * savedArg and bound to a fixed string key of the SavedStateHandle passed to SavedStateViewModel.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.jalmevex.mobile.ui.transfer.TransferType

class TransferDetailsViewModel(state: SavedStateHandle) : SavedStateViewModel(state) {
    /**
     * Keys are used exactly as written, some with an EXTRA_ prefix and some without, so whatever
     * fills this state must use the same spellings.
     */
    var transferType by savedArg<TransferType?>("EXTRA_TRANSFER_TYPE")
    var recipientName by savedArg<String?>("RECIPIENT_NAME")
    var accountNumber by savedArg<String?>("ACCOUNT_NUMBER")
    var productNumber by savedArg<String?>("EXTRA_PRODUCT_NUMBER")
    var amount by savedArg<Double?>("AMOUNT")
    var transactionDate by savedArg<String?>("TRANSACTION_DATE")
    var serviceFee by savedArg<Double?>("SERVICE_FEE")
    var totalAmount by savedArg<Double?>("TOTAL_AMOUNT")
    var productId by savedArg<Long?>("PRODUCT_ID")
    var transactionId by savedArg<Long?>("TRANSACTION_ID")
    var invoiceNumber by savedArg<String?>("INVOICE_NO")
    var transferChannel by savedArg<TransferChannelModel?>("TRANSFER_CHANNEL")
    var bankCode by savedArg<String?>("EXTRA_BANK_CODE")
}
