package unnamed

import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType

/**
 * What the transfer details screen asks of its presenter: the form's inputs, the QR scan, the
 * checks and fee overview (continue), the transfer itself (confirm) and the OTP result.
 */
interface TransferPresenter : BaseListener {
    fun showRecipientName(recipientName: String)
    fun showAccountNumber(accountNumber: String)
    fun showTransferDetails(bank: DictionaryModel?)
    fun showReference(amount: String)
    fun hideLoading()
    fun confirmButtonClicked()
    fun onSubmit()
    fun onCancel()
    fun showTransferType(transferType: TransferType)
    fun onScanQrClicked()
    fun continueButtonClicked()
    fun prefill(result: TransferPreFillModel)
}
