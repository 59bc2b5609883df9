/*
 * View contract for loan search, covering the hint, the results for a query, and the loading and
 * empty states.
 */
package unnamed

interface LoanSearchView : BaseView {

    fun showSearchHint(hintText: String)

    fun showSearchResults(query: String, results: List<String>)

    fun showLoading()

    fun hideLoading()

    fun showEmptyResults()
}
