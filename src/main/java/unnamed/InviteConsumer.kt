/*
 * RxJava consumer that ignores its value and shows the invite presenter's loading state.
 */
package unnamed

import com.jalmevex.mobile.ui.createaccount.invite.EnterInvitePresenter
import io.reactivex.functions.Consumer

class InviteConsumer<T>(private val presenter: EnterInvitePresenter) : Consumer<T> {
    override fun accept(t: T) {
        presenter.view.showLoading()
    }
}
