/*
 * Binds deposit instruction rows with an optional step number, an optional title and a body text.
 * Each row's labels are shown or hidden according to which fields the item carries.
 */
package unnamed

import android.view.LayoutInflater
import com.jalmevex.mobile.databinding.ItemDepositInstructionBinding
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DepositInstructionAdapter : RecyclerView.Adapter<DepositInstructionAdapter.DepositInstructionViewHolder>() {

    /**
     * Replacing the list does not notify the adapter by itself.
     */
    var items: List<InstructionItem2> = listOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DepositInstructionViewHolder(
            ItemDepositInstructionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    override fun onBindViewHolder(holder: DepositInstructionViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // Both branches are needed because holders are reused, and a label left visible from
            // an earlier row would otherwise keep stale text. When number is null, the label is
            // hidden.
            item.number?.let {
                numberLabel.text = it.toString()
                numberLabel.show()
            } ?: numberLabel.hide()
            item.title?.let {
                // The title is a string resource id that is resolved through the row's context.
                titleLabel.text = holder.itemView.context.getString(it)
                titleLabel.show()
            } ?: titleLabel.hide()
            // getText keeps any styling in the resource, unlike getString, and the text id is
            // required for every item.
            textLabel.text = holder.itemView.context.getText(item.text)
        }
    }

    class DepositInstructionViewHolder(val binding: ItemDepositInstructionBinding) : RecyclerView.ViewHolder(binding.root)
}
