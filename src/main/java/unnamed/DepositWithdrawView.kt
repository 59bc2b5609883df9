package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.OperationType

/**
 * View contract for deposit and withdraw: loading, error, empty, operation and account states.
 * getArgs may return null, and amounts are passed as display strings.
 */
interface DepositWithdrawView : BaseOtpView {

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun showEmpty()

    fun showOperation(operationType: OperationType)

    fun showAccount(merchant: MerchantTileModel)

    fun onRetry()

    fun showAmount(amount: String)
    fun showLimitAmount(amount: String)
    fun getOperationType(): OperationType
    fun clearAmount()
    fun showFeeAmount(amount: String)
    fun getArgs(): DepositWithdrawArgs?
    fun showSummary(summary: OperationSummary)
    fun showDateTime(dateTimeText: String)
    fun showSuccess()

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
