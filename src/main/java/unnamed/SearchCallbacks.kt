/*
 * Callbacks for a search UI: a submitted query string and dismissal.
 */
package unnamed

interface SearchCallbacks {
    fun onSearch(query: String)
    fun onDismiss()
}
