package unnamed

/**
 * Extends SecretEntryView with list, loading, error and confirmation states.
 */
interface ProspectActionsView: SecretEntryView {

    fun showError(error: String)
    fun showEmptyState()
    fun showLoading()
    fun hideLoading()
    fun usernameProvider(): UsernameProvider
    fun showDetails()
    fun showConfirmation()
    fun showFailure()
    fun refreshList()
    fun onRetry()
}
