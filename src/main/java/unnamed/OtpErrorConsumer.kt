/*
 * Consumer that casts each value to Disposable, throwing ClassCastException on other types, then
 * calls the view's onConfirm.
 */
package unnamed

import com.jalmevex.mobile.ui.otp.OtpPresenter

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OtpErrorConsumer<T>(private val presenter: OtpPresenter) : Consumer<T> {

    override fun accept(it: T) {
        it as Disposable
        presenter.view.onConfirm()
    }

}
