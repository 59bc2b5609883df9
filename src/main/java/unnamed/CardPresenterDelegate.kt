package unnamed

class CardPresenterDelegate(private val view: ScreenActions2) : ReviewStatusView {

    override fun showReviewForm() {
        view.onResume()
    }

    override fun hideReviewForm() {
        view.onRefresh()
    }

    override fun showSubmitted() {
        view.onPause()
    }

    /**
     * A null merchant or a false hasBarCode leads to onRetry. Only hasBarCode == true calls
     * onBack.
     */
    override fun showSubmitError() {
        val merchant = view.getView().getMerchant()
        if (merchant?.hasBarCode == true) view.onBack()
        else view.onRetry()
    }
}
