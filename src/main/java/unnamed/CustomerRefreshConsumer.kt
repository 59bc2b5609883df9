/*
 * Ignores each emitted value and makes the presenter's view show loading.
 */
package unnamed

import io.reactivex.functions.Consumer


class CustomerRefreshConsumer<T : Any>(private val customerPresenter: DataStoreInitPresenter) : Consumer<T> {
  override fun accept(t: T) {
    customerPresenter.view.showLoading()
  }
}
