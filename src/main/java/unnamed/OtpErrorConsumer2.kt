package unnamed

import com.jalmevex.mobile.ui.otp.OtpPresenter
import io.reactivex.functions.Consumer

class OtpErrorConsumer2<T>(val presenter: OtpPresenter) : Consumer<T> {
    override fun accept(t: T) {
        // Input must be a Throwable; anything else throws ClassCastException.
        presenter.errorDispatcher.handleError(t as Throwable, false)
    }
}
