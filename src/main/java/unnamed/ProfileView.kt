/*
 * Profile screen callbacks layered on SecretEntryView, covering content, empty, loading and retry
 * states.
 */
package unnamed

interface ProfileView : SecretEntryView {

    fun showEmptyState()

    fun showContent()

    fun showLoading()

    fun hideLoading()

    fun showRetry()

    fun onDismiss()

    fun showPrompt()

    fun navigateBack()
}
