/*
 * Adapts review-status callbacks onto an operation instruction view, so each review event becomes
 * a navigation, refresh or retry call on that view.
 */
package unnamed

class CardPresenterDelegate(private val view: OperationInstructionView) : ReviewStatusView {

    override fun showReviewForm() {
        view.navigateBack()
    }

    override fun hideReviewForm() {
        view.onRefresh()
    }

    override fun showSubmitted() {
        view.showCashOutInstructions()
    }

    override fun showSubmitError() {
        val merchant = view.viewModel.merchant
        // A null merchant counts as having no bar code, so it leads to onRetry.
        if (merchant?.hasBarCode == true) view.onBack()
        else view.onRetry()
    }
}
