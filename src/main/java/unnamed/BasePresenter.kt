package unnamed

/**
 * Base of the presenters whose commands may need confirming by OTP: each hands in its view through
 * [getView] and takes the OTP screen's success; a refused OTP opens the view's confirmation screen
 * again, and cancelling does nothing.
 */
abstract class BasePresenter(view: Any) : OtpCallback {

    abstract fun getView(): Any

    override fun onOtpFailure(otpResult: OtpResult) {
        (getView() as? BaseOtpView)?.showConfirmationScreen()
    }

    override fun onOtpCancelled() {
    }
}
