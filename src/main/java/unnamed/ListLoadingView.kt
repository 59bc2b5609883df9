/*
 * View contract for a list screen covering items, loading, retry, empty, no-connection and
 * progress states.
 */
package unnamed

interface ListLoadingView : SecretEntryView {
	fun provideViewModel(): InsuranceDetailsViewModel

	fun showItems(categories: List<CriteriaFilter<DictionaryModel>>)
	fun showNoConnection()
	fun clearInputError()
	fun hideLoading()
	fun showRetry()
	fun showEmptyList()
	fun setProgress(value: Int)
}
