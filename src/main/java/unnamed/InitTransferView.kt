/*
 * Screen contract for starting a transfer: the form, loading, error, confirmation and success
 * states, contact picking and listing, and a prefilled form for a given transfer type.
 */
package unnamed

import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType

interface InitTransferView : BaseView {
    fun showTransferForm()
    fun showTransferError()
    fun showLoadingIndicator()
    fun hideLoading()
    fun showConfirmation()
    fun showSuccess()
    fun showContactPicker()
    fun showContacts(contacts: List<TransferContactModel>)
    /**
     * prefill defaults to null, so callers can show a transfer type with no prefilled values.
     */
    fun showPrefilledTransfer(
        transferType: TransferType,
        prefill: TransferPreFillModel? = null
    )
}
