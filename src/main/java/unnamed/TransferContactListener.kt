/*
 * Callbacks a transfer contact screen raises: acting on a given contact (select, edit, share,
 * remove), adding, searching with text, back, dismiss and confirm.
 */
package unnamed

import com.jalmevex.mobile.domain.transfer.TransferContactModel

interface TransferContactListener {
    fun onBack()
    fun onSelect(transferRecipientModel: TransferContactModel)
    fun onEdit(transferRecipientModel: TransferContactModel)
    fun onAdd()
    fun onShare(transferRecipientModel: TransferContactModel)
    fun onSearch(value: String)
    fun onDismiss()
    fun onConfirm()
    fun onRemove(transferRecipientModel: TransferContactModel)
}
