package unnamed

/**
 * @suppress
 */
interface ConnectorListView {
    fun showRange(start: Int, end: Int)

    fun hideList()

    fun showProgress()

    fun showEmptyState()

    fun showItems(items: MutableList<ShowcaseItem>)

    fun clearItems()

    fun showMessage(message: String)
}
