package unnamed

import com.jalmevex.networkingmodel.command.ConfirmationRecipientType

/**
 * A screen whose command may need confirming by OTP: it opens the OTP screen for a command and
 * shows when the confirmation failed.
 */
interface BaseOtpView {
    fun showConfirmationScreen()

    fun showRecipientConfirmation(
        commandId: Long,
        message: String?,
        recipient: String?,
        recipientType: ConfirmationRecipientType,
        resultRequestCode: Int?,
        isAnonymous: Boolean
    )
}

/** Opens the OTP screen for the command that the backend answered with confirmationRequired. */
fun BaseOtpView.showConfirmation(
    commandId: Long,
    payload: String?,
    recipient: String?,
    recipientType: ConfirmationRecipientType = ConfirmationRecipientType.SMS,
    resultRequestCode: Int? = null,
    isAnonymous: Boolean = false
) = showRecipientConfirmation(commandId, payload, recipient, recipientType, resultRequestCode, isAnonymous)

// The same step under the names that the presenters call it by.
fun BaseOtpView.openConfirmationV2(commandId: Long, payload: String?, recipient: String?) = showConfirmation(commandId, payload, recipient)
fun BaseOtpView.sendConfirmation(commandId: Long, payload: String?, recipient: String?) = showConfirmation(commandId, payload, recipient)
fun BaseOtpView.showOtpFragment(commandId: Long, payload: String?, recipient: String?) = showConfirmation(commandId, payload, recipient)
fun BaseOtpView.showCommandConfirmation(commandId: Long, confirmationMessage: String?, confirmationRecipient: String?) =
    showConfirmation(commandId, confirmationMessage, confirmationRecipient)
fun showTelemedicineConfirmation(view: BaseOtpView, commandId: Long, payload: String?, recipient: String?) = view.showConfirmation(commandId, payload, recipient)
