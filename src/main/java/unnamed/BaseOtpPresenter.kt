package unnamed

/**
 * OTP failure opens baseView's confirmation screen. Cancellation does nothing.
 */
abstract class BaseOtpPresenter(
    private val view: BaseView2
) : OtpCallback {

    abstract val baseView: BaseView2

    override fun onOtpFailure(result: OtpResult) {
        baseView.showConfirmationScreen()
    }

    override fun onOtpCancelled() {

    }
}
