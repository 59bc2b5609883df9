package unnamed

 class RunnableTask(private val controller: PaymentSubscriptionPresenter) : RunnableAction {
  /**
   * Only hides the loading indicator; it starts nothing and shows nothing.
   */
  override fun run() {
    controller.view.hideLoading()
  }
 }
