/*
 * Screen contract that lists remittance partners, with loading, empty state, retry and a router
 * model.
 */
package unnamed

interface RemittancePartnersView : SecretEntryView {

    fun showLoading()
    fun showTransactions(transactions: List<RemittancePartnerModel>)
    fun showEmptyState()
    fun hideLoading()
    fun getRouter(): RemittanceFormModel
    fun onRetry()
}
