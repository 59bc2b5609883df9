/*
 * Rx action that hides the OTP view's loading state when it runs.
 */
package unnamed

import com.jalmevex.mobile.ui.otp.OtpPresenter
import io.reactivex.functions.Action

class OtpPresenterAction constructor(
    private val presenter: OtpPresenter
) : Action {

    override fun run() {
        presenter.view.hideLoadingState()
    }
}
