package unnamed

import com.jalmevex.networkingmodel.command.ConfirmationRecipientType

/**
 * Opens the OTP screen for a command that the server carries out only once the code sent by SMS
 * to [phone] is posted back.
 */
fun BaseOtpView.showOtpVerification(commandId: Long, pin: String?, phone: String?) =
    showRecipientConfirmation(commandId, pin, phone, ConfirmationRecipientType.SMS, null, false)

