/*
 * Extends SecretEntryView with a BorrowerProfile of filters, progress and error states, and
 * display of geolocation criteria filters and search results.
 */
package unnamed

/**
 * Filter screen contract.
 */
interface SearchFiltersView : SecretEntryView {
    val filters: BorrowerProfile
    fun clearSelection()
    fun showSelectionCleared()
    fun showProgress()
    fun hideProgress()
    fun showFilterError()
    fun showNoFilterResults()
    fun showFilterList(filters: List<CriteriaFilter<GeoLocation>>)
    fun showSearchResults()
    fun hideFilters()
}
