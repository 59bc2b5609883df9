package unnamed

class ShutdownRunnable(private val handler: AccountInfoReviewPresenter) : ta8 {
    /**
     * Only shows the loading indicator on the handler's view.
     */
    override fun run() {
        handler.view.showProgress()
    }
}
