package unnamed

/**
 * Extends SecretEntryView with search, results, loading and keyboard states.
 */
interface SearchActionsView: SecretEntryView {
    fun showEmptyState()
    fun showRecentSearches()
    fun showLoading()
    fun hideLoading()
    fun usernameProvider(): UsernameProvider
    fun clearResults()

    fun showQuery(query: String)
    fun showError()
    fun showSuccess()

    fun hideKeyboard()
}
