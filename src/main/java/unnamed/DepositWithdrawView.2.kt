package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.OperationType

/**
 * Deposit and withdraw screen contract. getArgs may return null, and amounts are passed as display
 * strings.
 */
interface DepositWithdrawView : BaseView2 {

    fun showAmount(amount: String)
    fun showLimitAmount(amount: String)
    fun getOperationType(): OperationType
    fun clearAmount()
    fun showFeeAmount(amount: String)
    fun getArgs(): DepositWithdrawArgs?
    fun showSummary(summary: OperationSummary)
    fun showDateTime(dateTimeText: String)
    fun showLoading()
    fun showError()
    fun showSuccess()
    fun hideLoading()

    fun showAccountNumber(accountNumber: String)

    fun selectMerchant(merchant: MerchantTileModel)

    fun showMerchant(merchant: MerchantTileModel)

    /**
     * Receives both the operation type and the formatted amount to show the user.
     */
    fun showConfirmation(operation: OperationType, amount: String)

    fun showMerchantName(merchantName: String)
    fun showProductCode(productCode: String)
    fun showFeeCode(feeCode: String)

    fun showPaymentReference(paymentReference: String)

    fun getAmount(): String

}
