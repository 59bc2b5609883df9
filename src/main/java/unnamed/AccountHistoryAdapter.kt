/*
 * Binds account-history items into RecyclerView rows and reports row taps. The ListAdapter base
 * diffs each submitted list with PaymentItemDiffCallback. onBindViewHolder fills one row's labels
 * from the item at its position and wires the row tap to onItemClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class AccountHistoryAdapter :
    ListAdapter<ProspectApplicationItem, RecyclerView.ViewHolder>(PaymentItemDiffCallback()) {

    var onItemClick: ((ProspectApplicationItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val itemView = ItemAccountHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AccountHistoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AccountHistoryViewHolder.
        val viewHolder = holder as AccountHistoryViewHolder

        val accountHistoryItem = getItem(position)
            ?: throw IllegalArgumentException("Required value was null.")

        with(viewHolder.binding) {
            detailsLabel.text = accountHistoryItem.amount
            // color is treated as a color resource id and resolved against the row's context, so a
            // value that is not a color resource makes getColor throw.
            detailsLabel.setTextColor(
                ContextCompat.getColor(
                    viewHolder.itemView.context,
                    accountHistoryItem.color
                )
            )

            dateLabel.text = accountHistoryItem.registeredOn

            // Blank values fall through: operationName "" with a translated operationCode "Transfer"
            // shows "Transfer". If both are blank, the category name is shown.
            operationCodeNameLabel.text =
                when {
                    accountHistoryItem.operationName.isNotBlank() -> accountHistoryItem.operationName
                    accountHistoryItem.operationCode.isNotBlank() -> accountHistoryItem.operationCode
                    else -> accountHistoryItem.categoryName
                }

            externalServiceLabel.text = accountHistoryItem.externalServiceName

            // The listener is replaced on every bind and captures this item. onItemClick is read
            // at click time, so it can be assigned after rows are bound.
            root.setOnClickListener {
                onItemClick?.invoke(accountHistoryItem)
            }
        }
    }

    inner class AccountHistoryViewHolder(val binding: ItemAccountHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
