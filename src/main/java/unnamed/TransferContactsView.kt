/*
 * Screen callbacks for progress, empty, content, retry and dialog states.
 */
package unnamed

interface TransferContactsView {

    fun showProgress()

    fun hideProgress()

    fun showEmptyState()

    fun showContent()

    fun onRetry()

    fun showDialog()
}
