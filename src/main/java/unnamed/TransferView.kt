/*
 * Listener contract for the transfer screen. It covers loading toggles, submit, cancel and next
 * actions, display of the transfer type, overview, recipient name, account number and reference,
 * and prefill from a TransferPreFillModel.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType

interface TransferView : BaseListener {
   fun showLoading()
   fun hideLoading()
   fun onSubmit()
   fun onCancel()
   fun onNext()
   fun showTransferType(transferType: TransferType)
   fun showTransferDetails(transfer: TransferOverviewModel)
   fun showRecipientName(name: String?)
   fun showAccountNumber(accountNumber: String?)
   fun showReference(reference: String?)
   fun prefill(transferDetails: TransferPreFillModel)
}
