/*
 * Binds each pending withdrawal in a paged list to one card row. Each row shows the reference
 * number with a caption, the formatted amount and whether the withdrawal is personal or for a
 * recipient. Taps are reported through a callback that the host can replace. The callback is read
 * when a tap happens, not when the row is bound.
 */
package com.jalmevex.mobile.ui.depositwithdraw.pending

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ItemPendingWithdrawalBinding
import unnamed.CurrencyFormatter
import unnamed.PendingWithdrawalDiffCallback
import unnamed.PendingWithdrawalModel
import unnamed.setOnDebouncedClickListener

/**
 * Rows are diffed by PendingWithdrawalDiffCallback, so submitting a new page list only rebinds the rows that
 * changed.
 */
class PendingWithdrawalsAdapter(context: Context, private val currencyFormatter: CurrencyFormatter) : PagedListAdapter<PendingWithdrawalModel, PendingWithdrawalsAdapter.ItemViewHolder>(
    PendingWithdrawalDiffCallback()
) {
    /**
     * Defaults to a no-op, so taps do nothing until the host assigns a handler. Because the click
     * lambda reads this property when clicked, a later assignment also applies to rows already
     * bound.
     */
    var onItemClickedListener: (PendingWithdrawalModel) -> Unit = {}
    /**
     * Both kind captions are resolved once from the constructor context rather than on every bind.
     */
    private val personalLabel = context.getString(R.string.pending_withdrawal_personal)
    private val recipientLabel = context.getString(R.string.pending_withdrawal_recipient)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val pendingWithdrawal = getItem(position)!!
        with(holder.binding) {
            // Any non-null qrString, even an empty one, selects the QR reference caption; only
            // null falls back to the plain reference caption.
            referenceNumberLabel.text = when {
                pendingWithdrawal.qrString != null -> holder.itemView.context.getString(R.string.cardless_pending_qr_reference_number)
                else -> holder.itemView.context.getString(R.string.pending_withdrawal_reference_number)
            }
            withdrawalKindLabel.text = when {
                pendingWithdrawal.isCustomerWithdrawal -> personalLabel
                else -> recipientLabel
            }
            referenceNumberTextLabel.text = pendingWithdrawal.referenceNumber
            amountTextLabel.text = currencyFormatter.formatCurrency(pendingWithdrawal.amount)
            // The debounced listener is replaced on every bind, so a recycled card reports only
            // the model it currently shows.
            cardView.setOnDebouncedClickListener { onItemClickedListener(pendingWithdrawal) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemPendingWithdrawalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: ItemPendingWithdrawalBinding) : RecyclerView.ViewHolder(binding.root)
}
