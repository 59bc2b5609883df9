/*
 * Defines the view contract a presenter drives for a searchable list of geo-location items. Empty,
 * no-result, result, retry, loading and error states each have a show and hide pair. It also
 * covers keyboard, selection, search clearing, progress and view-model access.
 */
package unnamed

interface TransferListView : SecretEntryView {
    fun showEmptyState()

    fun hideEmptyState()

    fun showNoResults()

    fun hideNoResults()

    fun showResults(city: List<ListItem<GeoLocation>>)

    fun hideResults()

    fun clearSearch()

    fun showKeyboard()

    fun showSelectedItems(items: List<ListItem<GeoLocation>>)

    fun hideKeyboard()

    fun showRetry()

    fun hideRetry()

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun hideError()

    fun clearSelection()

    fun refresh()

    fun updateItems(items: List<ListItem<GeoLocation>>)

    fun setProgress(progressBytes: Int)

    fun getViewModel(): InsuranceDetailsViewModel
}
