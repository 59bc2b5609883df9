package unnamed

/**
 * The terms screen's presenter, as ConfirmationPresenter implements it; the last three are the
 * names that TermsFragment calls the same actions by.
 */
interface ConfirmationPresenterContract {
    fun onRetry()
    fun showError()
    fun showProgress()

    fun onBackClicked() = showProgress()
    fun onNextClicked() = onRetry()
    fun onViewReady() = showError()
}
