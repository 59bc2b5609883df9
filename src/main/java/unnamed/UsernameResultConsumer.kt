/*
 * Subscription hook that casts the value to Disposable, throwing otherwise, and then shows the
 * username view's loading state.
 */
package unnamed

import com.jalmevex.mobile.ui.username.UsernamePresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class UsernameResultConsumer<T>(private val presenter: UsernamePresenter) : Consumer<Any?> {
    override fun accept(disposable: Any?) {
        (disposable as Disposable)
        presenter.view.showLoading()
    }
}
