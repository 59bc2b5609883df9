/*
 * Callbacks an account setup screen implements for messages, loading, success, empty state and
 * back navigation.
 */
package unnamed

interface AccountSetupView {
    fun showMessage(message: String)
    fun showLoadingIndicator()
    fun showSuccess()
    fun showConfirmation()
    fun showInfo()
    fun showEmptyState()
    fun navigateBack()
    fun hideLoadingIndicator()
}
