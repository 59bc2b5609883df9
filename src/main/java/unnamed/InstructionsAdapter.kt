/*
 * RecyclerView adapter that shows a list of InstructionItem rows, each with an optional number,
 * title and text. Assigning items swaps the whole list and redraws it. Binding fills each label
 * from string resources and hides any label whose value is null.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView

class InstructionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There is no per-item diffing here, so every assignment rebinds all visible rows.
     */
    var items = emptyList<InstructionItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * On the JVM the property setter is already named setItems(List), so this function needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("replaceItems") fun setItems(items: List<InstructionItem>) { this.items = items }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InstructionViewHolder(
            ItemDepositInstructionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws for any other holder type, and onCreateViewHolder only creates
        // InstructionViewHolder.
        holder as InstructionViewHolder
        val item = items[position]
        val t = holder.binding

        // Each label is set to either shown or hidden on every bind, so a recycled row never keeps
        // a label from the row it showed before.
        if (item.number != null) {
            t.numberLabel.text = item.number?.toString()
            t.numberLabel.show()
        } else {
            t.numberLabel.hide()
        }

        if (item.title != null) {
            // With contentHasLink, the title is built through getHtmlString and gets a
            // LinkMovementMethod so that its links respond to taps. Otherwise the title is plain
            // getString.
            if (item.contentHasLink) {
                t.titleLabel.movementMethod = LinkMovementMethod()
                t.titleLabel.text = holder.itemView.resources
                    .getHtmlString(item.title!!)
            } else {
                t.titleLabel.text = holder.itemView.resources
                    .getString(item.title!!)
            }
            t.titleLabel.show()
        } else {
            t.titleLabel.hide()
        }

        if (item.text != null) {
            // Resources.getText keeps any styling spans in the string resource.
            t.textLabel.text = holder.itemView.resources
                .getText(item.text!!)
            t.textLabel.show()
        } else {
            t.textLabel.hide()
        }
    }

    class InstructionViewHolder(
        val binding: ItemDepositInstructionBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
