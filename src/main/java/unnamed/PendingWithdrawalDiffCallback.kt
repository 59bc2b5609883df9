/*
 * DiffUtil callback for pending withdrawals. Rows with the same id count as the same item, and
 * that item is rebound only when equals reports a difference.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class PendingWithdrawalDiffCallback : DiffUtil.ItemCallback<PendingWithdrawalModel>() {

    override fun areItemsTheSame(oldItem: PendingWithdrawalModel, newItem: PendingWithdrawalModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PendingWithdrawalModel, newItem: PendingWithdrawalModel): Boolean {
        return oldItem == newItem
    }
}
