/*
 * Screen contract for a category list: progress, items, or empty.
 */
package unnamed

interface CategoryListView {

    fun showProgress()
    fun showItems(items: List<InstructionItem2>)
    fun showEmptyState()
}
