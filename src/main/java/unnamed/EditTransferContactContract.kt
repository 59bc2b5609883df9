package unnamed

import com.jalmevex.mobile.ui.transfer.TransferPreFillModel

/**
 * What the recipient add/edit screen asks of its presenter: the form's inputs, the QR scan and its
 * result, saving, leaving, and starting and stopping with the view.
 */
interface EditTransferContactContract {
    fun onRecipientNameChanged(recipientName: String)
    fun onAccountNumberChanged(accountNumber: String)
    fun onBankSelected(item: DictionaryModel?)
    fun onBackPressed()
    fun onStart()
    fun onStop()
    fun onSaveClicked()
    fun onHideSnackbar()
    fun onTransferPreFill(result: TransferPreFillModel)
}
