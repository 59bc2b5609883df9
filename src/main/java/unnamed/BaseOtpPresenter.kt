/*
 * Base OTP callback: a failure shows the confirmation screen through baseView, and a cancellation
 * does nothing.
 */
package unnamed

abstract class BaseOtpPresenter(
    private val view: BaseOtpView
) : OtpCallback {

    abstract val baseView: BaseOtpView

    override fun onOtpFailure(result: OtpResult) {
        baseView.showConfirmationScreen()
    }

    override fun onOtpCancelled() {

    }
}
