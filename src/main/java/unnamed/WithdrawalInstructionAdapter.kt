/*
 * Lists numbered withdrawal instructions. Replacing the items redraws the whole list. Each row
 * binds a number plus a title and a text taken from string resources, and a row layout missing any
 * of its three labels fails at creation.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.jalmevex.mobile.R

class WithdrawalInstructionAdapter : RecyclerView.Adapter<WithdrawalInstructionAdapter.InstructionViewHolder>() {

    /**
     * Every assignment, including one made through replaceItems, calls notifyDataSetChanged. All
     * visible rows rebind, and no diffing is done.
     */
    var items: List<InstructionItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The JVM name replaceItems keeps this function from clashing with the setItems setter
     * generated for the items property.
     */
    @JvmName("replaceItems") fun setItems(items: List<InstructionItem>) { this.items = items }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_withdrawal_instruction, parent, false)
        // id of the first child view that is not found in the layout
        var missingId = R.id.numberLabel
        val numberLabel = view.findViewById<TextView>(R.id.numberLabel)
        // Checks the labels in the order number, text, title, moving missingId forward before each
        // lookup. A layout without textLabel, for example, passes the first check and then reports
        // textLabel.
        if (numberLabel != null) {
            missingId = R.id.textLabel
            val textLabel = view.findViewById<TextView>(R.id.textLabel)
            if (textLabel != null) {
                missingId = R.id.titleLabel
                val titleLabel = view.findViewById<TextView>(R.id.titleLabel)
                if (titleLabel != null) {
                    val binding = ItemWithdrawalInstructionBinding.bind(view)
                    return InstructionViewHolder(binding)
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: InstructionViewHolder, position: Int) {
        // The position must lie within items, or the list lookup throws IndexOutOfBoundsException.
        val item = items[position]
        with(holder.binding) {
            numberLabel.text = item.number.toString()
            // title and text are string resource ids resolved through the item view's
            // context.
            titleLabel.text = holder.itemView.context.getString(item.title!!)
            // The !! turns a null title or text into a NullPointerException during binding.
            textLabel.text = holder.itemView.context.getString(item.text!!)
        }
    }

    override fun getItemCount() = items.size

    class InstructionViewHolder(val binding: ItemWithdrawalInstructionBinding) : RecyclerView.ViewHolder(binding.root)
}
