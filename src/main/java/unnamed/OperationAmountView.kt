package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.networkingmodel.command.ConfirmationRecipientType

/**
 * The cash-in and cash-out amount screen, as OperationAmountFragment implements it. The presenter
 * calls it by the spellings below the interface, each over the member that does that job.
 */
interface OperationAmountView : BaseOtpView, BaseView {
    val viewModel: DepositWithdrawArgs
    val partnerCode: String?
    val operationType: OperationType

    fun clearAmount()
    fun showSummary(summary: OperationSummary)
    fun showMerchant(merchant: MerchantTileModel?)
    fun navigateBack()
    fun showWelcome()
    fun showHome()
    fun showAmountTooLow(min: String)
    fun showAmountTooMuch(max: String)
    fun showAmountTooLowGeneric(s: String?)
    fun showAmountTooMuchGeneric(s: String?)
    fun launchAmountTarget()
    fun onMerchantSelected(merchantTileModel: MerchantTileModel)
    fun showReminders(operationType: OperationType, minimumAmount: String)
    fun showIntervalError(s: String?)
    fun showOperationHoursError(s: String?)
    fun showMaximumBalanceError(s: String?)
    fun showInsufficientFundsError(s: String?)
    fun showDailyQuotaError(s: String?)
    fun updateAmountText()

    /**
     * Limits reach the view as strings, not numbers.
     */
    fun showLimits(limits: String) = showReminders(operationType, limits)

    fun resetAmount() = clearAmount()

    // The presenter's spellings.
    val args get() = viewModel
    fun getMerchantId() = partnerCode
    fun showProgress() = showWelcome()
    fun hideProgress() = showHome()
    fun showSummary(operationType: OperationType, minimumAmount: String) = showReminders(operationType, minimumAmount)
    fun showOperationResult(summary: OperationSummary) = showSummary(summary)
    fun showMaxAmount(max: String) = showAmountTooMuch(max)
    fun showMinAmount(min: String) = showAmountTooLow(min)
    fun showMaxAmountError(message: String?) = showAmountTooMuchGeneric(message)
    fun showMinAmountError(message: String?) = showAmountTooLowGeneric(message)
    fun showDailyLimit(message: String?) = showDailyQuotaError(message)
    fun showBalanceExceeded(message: String?) = showMaximumBalanceError(message)
    fun showInsufficientFunds(message: String?) = showInsufficientFundsError(message)
    fun showTimeRestriction(message: String?) = showOperationHoursError(message)
    fun showError(message: String?) = showMessage(message)
    fun showConfirmation(commandId: Long, commandToConfirm: String?, otpRecipient: String?) =
        showRecipientConfirmation(commandId, commandToConfirm, otpRecipient, ConfirmationRecipientType.SMS, null, false)
}

/** A function, as a property of the same name would clash with operationType's getter. */
fun OperationAmountView.getOperationType() = operationType
