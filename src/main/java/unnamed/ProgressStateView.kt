/*
 * Secret-entry view that can also show progress, empty and retry states.
 */
package unnamed

interface ProgressStateView : SecretEntryView {
    fun showProgress()
    fun hideProgress()
    fun showEmptyState()
    fun showRetry()
}
