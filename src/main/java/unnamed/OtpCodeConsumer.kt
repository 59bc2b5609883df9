package unnamed

import com.jalmevex.mobile.ui.otp.OtpPresenter
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody

class OtpCodeConsumer<T>(private val presenter: OtpPresenter) : Consumer<T> {

    override fun accept(body: T) {
        // The body must be a ResponseBody, and its string is shown as the reference.
        presenter.view.showReference((body as ResponseBody).string())
    }
}
