/*
 * Consumer that ignores its value and tells the presenter's view to show loading.
 */
package unnamed

import io.reactivex.functions.Consumer


class ProgressConsumer<T>(private val presenter: CardlessWithdrawalFeePresenter) : Consumer<T> {
    override fun accept(t: T) {
        presenter.view.showLoading()
    }
}
