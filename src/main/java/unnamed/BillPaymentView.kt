/*
 * View contract for a screen with loading, a selfie image, tabs and an empty state, extending
 * SecretEntryView. The default members route navigator, showProgress, hideProgress and finish to
 * viewModel, showLoading, hideLoading and openOngoingVerification, so an implementer writes only
 * the abstract ones.
 */
package unnamed

interface BillPaymentView : SecretEntryView {
    val viewModel: ApplicationStore
    fun showLoading()
    fun hideLoading()
    fun openOngoingVerification()
    fun showSelfieImage(path: String)
    fun setTab(tabIndex: Int)
    fun showEmptyState()
    fun onRetry()

    // The names that SelfieUploadPresenter calls the same members by.
    val navigator: ApplicationStore get() = viewModel
    fun showProgress() = showLoading()
    fun hideProgress() = hideLoading()
    fun finish() = openOngoingVerification()
}
