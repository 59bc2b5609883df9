/*
 * Contract for the transfer screen: navigation, loading and empty states, dialogs, transfer type,
 * overview display and its TransferDetailsViewModel store.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.TransferType

interface TransferScreenView : BaseView {
    fun onBack()
    fun onRetry()
    fun finish()
    val transferDataStore: TransferDetailsViewModel
    fun showContent()
    fun showEmptyState()
    fun showDialog()
    fun showLoading()
    fun hideLoading()
    fun setTransferType(type: TransferType)
    fun showTransferDetails(transferOverview: TransferOverviewModel)
}
