package unnamed

class ViewPresenterAdapter(
    val view: RetryListener
) : ViewPresenter {
    /**
     * Attaching immediately calls the view's onRetry; attach does nothing else.
     */
    override fun onAttach() {
        view.onRetry()
    }
}
