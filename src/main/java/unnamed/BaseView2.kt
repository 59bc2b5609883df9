package unnamed

import com.jalmevex.networkingmodel.command.ConfirmationRecipientType

/**
 * A screen whose command may need confirming by OTP: it opens the OTP screen for a command and
 * shows when the confirmation failed.
 */
interface BaseView2 {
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
fun BaseView2.showConfirmation(
    commandId: Long,
    payload: String?,
    recipient: String?,
    recipientType: ConfirmationRecipientType = ConfirmationRecipientType.SMS,
    resultRequestCode: Int? = null,
    isAnonymous: Boolean = false
) = showRecipientConfirmation(commandId, payload, recipient, recipientType, resultRequestCode, isAnonymous)

// The same step under the names that the presenters call it by.
fun BaseView2.showConfirmationDialog(commandId: Long, payload: String?, confirmationRecipient: String?) =
    showConfirmation(commandId, payload, confirmationRecipient)
fun BaseView2.showOtpConfirmation(commandId: Long, payload: String?, recipient: String?) = showConfirmation(commandId, payload, recipient)
fun BaseView2.openConfirmationV2(commandId: Long, payload: String?, recipient: String?) = showConfirmation(commandId, payload, recipient)
fun BaseView2.sendConfirmation(commandId: Long, payload: String?, recipient: String?) = showConfirmation(commandId, payload, recipient)
fun BaseView2.showOtpFragment(commandId: Long, payload: String?, recipient: String?) = showConfirmation(commandId, payload, recipient)
fun BaseView2.showCommandConfirmation(commandId: Long, confirmationMessage: String?, confirmationRecipient: String?) =
    showConfirmation(commandId, confirmationMessage, confirmationRecipient)
fun openOtpConfirmation(view: BaseView2, commandId: Long, payload: String?, recipient: String?) = view.showConfirmation(commandId, payload, recipient)
fun showTelemedicineConfirmation(view: BaseView2, commandId: Long, payload: String?, recipient: String?) = view.showConfirmation(commandId, payload, recipient)
