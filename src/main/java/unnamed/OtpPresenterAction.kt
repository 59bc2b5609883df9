package unnamed

import com.jalmevex.mobile.ui.otp.OtpPresenter

class OtpPresenterAction constructor(
    private val presenter: OtpPresenter
) : ta8 {

    /**
     * Hides the OTP view's loading state when run; takes no input.
     */
    override fun run() {
        presenter.view.hideLoadingState()
    }
}
