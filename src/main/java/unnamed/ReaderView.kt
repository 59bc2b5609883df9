package unnamed

/**
 * Extends SecretEntryView with loading, date range, detail and error states.
 */
interface ReaderView : SecretEntryView {
    fun showEmptyState()
    fun showLoading()
    fun hideLoading()
    fun getEndDate(): Long
    fun getStartDate(): Long
    fun showDetails(transactionDetailsModel: HistoryItemDetailsModel)
    fun showError()
    fun close()
}
