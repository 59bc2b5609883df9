package unnamed

import com.jalmevex.mobile.ui.otp.OtpPresenter

class OtpCodeConsumer<T>(private val presenter: OtpPresenter) : ValueConsumer<T> {

    override fun accept(body: T) {
        // The body must be an ErrorBody, and its string is shown as the reference.
        presenter.view.showReference((body as ErrorBody).string())
    }
}
