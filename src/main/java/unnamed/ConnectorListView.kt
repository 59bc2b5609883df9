/*
 * Screen contract for showcase items: progress, an empty state, a shown range, items, a nullable
 * message, and hiding or clearing.
 */
package unnamed

/**
 * @suppress
 */
interface ConnectorListView {
    fun showRange(start: Int, end: Int)

    fun hideList()

    fun showProgress()

    fun showEmptyState()

    fun showItems(items: List<ShowcaseItem>)

    fun clearItems()

    fun showMessage(message: String?)
}
