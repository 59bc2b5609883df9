package unnamed

import com.jalmevex.mobile.ui.transfer.TransferPreFillModel

/**
 * Display states for editing a transfer contact, plus prefill and names.
 */
interface EditTransferContactView {

    fun showPreFill(contact: TransferPreFillModel)

    fun showEmpty()

    fun showContent()

    fun showFirstEntry()

    fun showDone()

    fun showError()

    fun showDictionary(dictionary: DictionaryModel)

    fun showLastName(lastName: String)

    fun showMiddleName(middleName: String)

}
