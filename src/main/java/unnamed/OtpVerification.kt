package unnamed

import com.jalmevex.networkingmodel.command.ConfirmationRecipientType

/**
 * Opens the OTP screen for a command that the server carries out only once the code sent by SMS
 * to [phone] is posted back.
 */
fun BaseView2.showOtpVerification(commandId: Long, pin: String?, phone: String?) =
    showRecipientConfirmation(commandId, pin, phone, ConfirmationRecipientType.SMS, null, false)

/** The OTP screen for a telemedicine purchase that the server holds until the code is posted. */
fun showTelemedicineConfirmation(view: BaseView2, commandId: Long, payload: String?, recipient: String?) =
    view.showOtpVerification(commandId, payload, recipient)
