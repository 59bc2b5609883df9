/*
 * Forwards each presenter call to its ProgressView; showing an error also hides the view's
 * progress indicator.
 */
package unnamed

internal class ConfirmationPresenter(private val view: ProgressView) :
    ConfirmationPresenterContract {

    override fun onRetry() {
        view.onRetry()
    }

    override fun showError() {
        view.showError()
        view.hideProgress()
    }

    override fun showProgress() {
        view.showProgress()
    }
}
