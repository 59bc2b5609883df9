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
