package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * ListAdapter diffs submitted lists with AccountHistoryDiffCallback.
 */
class AccountHistoryAdapter :
    ListAdapter<ProspectApplicationItem, RecyclerView.ViewHolder>(AccountHistoryDiffCallback()) {

    var onItemClick: ((ProspectApplicationItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ItemAccountHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AccountHistoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates AccountHistoryViewHolder.
        val viewHolder = holder as AccountHistoryViewHolder

        // A null item throws instead of binding an empty row.
        val accountHistoryItem = getItem(position)
            ?: throw IllegalArgumentException("Required value was null.")

        with(viewHolder.binding) {
            detailsLabel.text = accountHistoryItem.details
            // color is a color resource id, resolved against the row's context.
            detailsLabel.setTextColor(
                ContextCompat.getColor(
                    viewHolder.itemView.context,
                    accountHistoryItem.color
                )
            )

            dateLabel.text = accountHistoryItem.date

            // Blank values fall through: operationCodeName "" with a localized name "Transfer"
            // shows "Transfer". If both are blank, the raw operationCode is shown.
            operationCodeNameLabel.text =
                when {
                    accountHistoryItem.operationCodeName.isNotBlank() -> accountHistoryItem.operationCodeName
                    accountHistoryItem.localizedOperationCodeName.isNotBlank() -> accountHistoryItem.localizedOperationCodeName
                    else -> accountHistoryItem.operationCode
                }

            externalServiceLabel.text = accountHistoryItem.externalService

            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            root.setOnClickListener {
                onItemClick?.invoke(accountHistoryItem)
            }
        }
    }

    inner class AccountHistoryViewHolder(val binding: ItemAccountHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
