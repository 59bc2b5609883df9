/*
 * RxJava Action that, when run, makes the presenter's view hide loading.
 */
package unnamed

import io.reactivex.functions.Action

 class RunnableTask(private val controller: PaymentSubscriptionPresenter) : Action {
  override fun run() {
    controller.view.hideLoading()
  }
 }
