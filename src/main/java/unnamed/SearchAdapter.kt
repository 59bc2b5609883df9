/*
 * Base RecyclerView adapter that keeps a full item list and a displayed subset, and filters on
 * each item's searchCriteria. Changes are animated through a DiffUtil result that the subclass
 * supplies. Assigning allItems shows the whole new list. filter runs an Android Filter, and its
 * results replace the displayed list and fire either the empty or the non-empty callback.
 */
package unnamed

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class SearchAdapter<S: SearchCriteriaProvider, VH: RecyclerView.ViewHolder>: RecyclerView.Adapter<VH>(), Filterable {

    private var onEmptyResults: (() -> Unit)? = null
    private var onResultsFound: (() -> Unit)? = null

    var allItems: List<S> = emptyList()
        set(value) {
            field = value
            // Shows a copy of the whole new list, so any filter in effect is dropped until filter
            // runs again.
            val newList = ArrayList(allItems)
            val diff = calculateDiff(displayedItems, newList)
            this.displayedItems = newList
            diff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        }
    private var displayedItems: List<S> = allItems

    /** The items shown now, after the last search. */
    val items: List<S> get() = displayedItems

    fun setItems(items: List<S>) { allItems = items }

    fun search(s: String?) = filter(s)

    /**
     * Stores the callbacks first so publishResults can fire them, and each call replaces earlier
     * ones. Filtering runs on a worker thread and publishing on the UI thread.
     */
    fun filter(s: String?, onEmpty: (()->Unit)? = null, onNotEmpty: (()->Unit)? = null) {
        this.onEmptyResults = onEmpty
        this.onResultsFound = onNotEmpty
        SearchFilter().filter(s)
    }

    override fun getItemCount() = displayedItems.size

    abstract fun calculateDiff(oldList: List<S>, newList: List<S>) : DiffUtil.DiffResult

    override fun getFilter(): Filter = SearchFilter()

    private inner class SearchFilter : Filter() {

         val filterResults: FilterResults = FilterResults()

        override fun performFiltering(query: CharSequence?): FilterResults {
            val result = ArrayList<S>()
            // A null or blank query keeps every item. Otherwise an item is kept if its
            // searchCriteria contains the query ignoring case, or if it has no searchCriteria at
            // all; "ban" keeps both "Bank" and "URBAN".
            if (!query.isNullOrBlank()) {
                result.addAll(allItems.filter { it.searchCriteria == null || it.searchCriteria!!.contains(query, true) })
            } else {
                result.addAll(allItems)
            }
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(query: CharSequence?, filterResults: FilterResults?) {
            (filterResults?.values as? List<S>)?.let {
                if(it.isEmpty()) onEmptyResults?.let { it() } else onResultsFound?.let { it() }
                val diff = calculateDiff(displayedItems, it)
                displayedItems = it
                diff.dispatchUpdatesTo(AdapterListUpdateCallback(this@SearchAdapter))
            }

        }

    }

}
