package unnamed

import com.jalmevex.networkingmodel.command.ConfirmationRecipientType

/** The OTP screen's presenter: it takes the typed digits from the keypad and confirms or resends the code. */
interface OtpPresenterContract : KeyListener {
    fun bind(
        view: PaymentView,
        challengeId: Long,
        payload: String,
        recipient: String,
        confirmationRecipientType: ConfirmationRecipientType,
        useAlternateChannel: Boolean
    )

    fun startResend()
    fun detach()
    fun onDigitEntered(digit: Int)
    fun onStop()

    override fun onDigit(digit: Int) = onDigitEntered(digit)

    // The names OtpFragment calls them by.
    fun start(
        view: PaymentView,
        challengeId: Long,
        payload: String,
        recipient: String,
        confirmationRecipientType: ConfirmationRecipientType,
        useAlternateChannel: Boolean
    ) = bind(view, challengeId, payload, recipient, confirmationRecipientType, useAlternateChannel)

    fun resendOtp() = startResend()
    fun dispose() = detach()
}
