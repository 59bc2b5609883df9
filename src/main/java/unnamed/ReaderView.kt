package unnamed

/**
 * Extends SecretEntryView with the account and operation shown, and the details screen states.
 */
interface ReaderView : SecretEntryView {
    val accountId: Long
    val operationId: Long
    fun openTarget()
    fun showProgress()
    fun hideProgress()
    fun showDetails(transactionDetailsModel: HistoryItemDetailsModel)
    fun animateContent()
    fun close()
}
