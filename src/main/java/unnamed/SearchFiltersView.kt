package unnamed

/**
 * Filter screen contract; showFilterList accepts null entries in its list.
 */
interface SearchFiltersView : SecretEntryView {
    fun getFilters(): BorrowerProfile
    fun clearSelection()
    fun showSelectionCleared()
    fun showProgress()
    fun hideProgress()
    fun showFilterError()
    fun showNoFilterResults()
    fun showFilterList(filters: List<CriteriaFilter<GeoLocation>?>)
    fun showSearchResults()
    fun hideFilters()
}
