package unnamed

interface ListLoadingView : SecretEntryView {
	/**
	 * Nullable presenter; implementers may return null, so callers must check.
	 */
	val presenter: InsuranceDetailsViewModel?

	fun showItems(categories: List<CriteriaFilter<DictionaryModel>>)
	fun showNoConnection()
	fun showLoading()
	fun hideLoading()
	fun showRetry()
	fun showEmptyList()
	fun setProgress(value: Int)
}
