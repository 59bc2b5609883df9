/*
 * Callbacks for a paged showcase item picker: load progress, paging, refresh, empty and error
 * results, and attach and detach.
 */
package unnamed

interface PickerListener {
    fun onLoadStarted()
    fun onLoadFinished()
    fun onItemAdded(item: ShowcaseItem)
    fun onRefresh()
    fun onItemsLoaded(items: List<ShowcaseItem>)
    fun onPageChanged(page: Int)
    fun onNextPage()
    fun onEmpty()
    fun onError()
    fun onAttach()
    fun onDetach()
}
