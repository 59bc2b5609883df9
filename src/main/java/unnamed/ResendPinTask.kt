package unnamed

class ResendPinTask(private val owner: PaymentSubscriptionPresenter) : ta8 {
    /**
     * Any run only shows the loading state and starts no work.
     */
    override fun run() {
        owner.view
            .hideLoading()
    }
}
