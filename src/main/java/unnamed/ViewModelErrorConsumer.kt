/*
 * Ignores the received value and hides progress on the account-info review presenter's view.
 */
package unnamed

import io.reactivex.functions.Consumer


class ViewModelErrorConsumer<T>(private val presenter: AccountInfoReviewPresenter) : Consumer<T> {
    override fun accept(t: T) = presenter.view.hideProgress()
}
