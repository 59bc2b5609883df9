/*
 * Contract for a receipts screen: receipts, success, failure or empty results, messages, a title
 * and disposal.
 */
package unnamed

interface ReceiptView {
    fun showReceipts()

    fun hideReceipts()

    fun showSuccess(receipt: CriteriaFilter<GeoLocation>?)

    fun showFailure(receipt: CriteriaFilter<GeoLocation>?)

    fun showMessage(message: String)

    fun showTitle(title: String)

    fun showEmpty(emptyState: CriteriaFilter<GeoLocation>?)

    fun dispose()
}
