/*
 * Maps progress callbacks onto the view: success shows retry, error shows the empty state and
 * hides progress, and cancel shows progress.
 */
package unnamed

class TermsPresenter(private val view: TermsView) : ProgressCallback {

    override fun onSuccess() {
        view.showRetry()
    }

    override fun onError() {
        view.showEmptyState()
        view.hideProgress()
    }

    override fun onCancel() {
        view.showProgress()
    }
}
