package unnamed

/**
 * The direct debit receipt: [onFailure] fills in the details when the screen is ready, [onSuccess]
 * (home or close) leaves it, [onStart] (share) clears the keyboard off the content first.
 */
class SwiftPaySummaryPresenterImpl(private val view: SwiftPaySummaryView) : SwiftPaySummaryPresenter {

    override fun onStart() = view.onEmpty()

    override fun onSuccess() = view.onLoaded()

    override fun onFailure() = view.onRetry()
}
