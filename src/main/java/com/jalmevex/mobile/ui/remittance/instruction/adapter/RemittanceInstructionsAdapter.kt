/*
 * Shows instruction steps in a RecyclerView, each with an optional step number, an optional title
 * and body text from string resources. In the body of step 1, the link phrase becomes a tappable
 * span that runs onWhatIsMtcnClicked.
 */
package com.jalmevex.mobile.ui.remittance.instruction.adapter

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import unnamed.InstructionItem2
import unnamed.ItemRemittanceInstructionBinding
import unnamed.hide
import unnamed.setClickableSpan
import unnamed.show

class RemittanceInstructionsAdapter : RecyclerView.Adapter<RemittanceInstructionsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRemittanceInstructionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Assigning this list does not notify the adapter, so the caller must refresh the list
     * afterwards.
     */
    var items: List<InstructionItem2> = listOf()
    /**
     * Defaults to a no-op, so tapping the link before a handler is set does nothing.
     */
    var onWhatIsMtcnClicked: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRemittanceInstructionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(items[position]) {
            val binding = holder.binding

            // The handler is captured at bind time, so replacing onWhatIsMtcnClicked only affects
            // rows bound afterwards.
            val errorAction = onWhatIsMtcnClicked

            // A null number hides the label. For example, step 3 shows "3".
            number?.let {
                binding.numberLabel.text = it.toString()
                binding.numberLabel.show()
            } ?: binding.numberLabel.hide()

            // The title is a string resource id. When it is null, the title row is hidden.
            title?.let {
                binding.titleLabel.text = holder.itemView.context.getString(it)
                binding.titleLabel.show()
            } ?: binding.titleLabel.hide()

            binding.textLabel.apply {
                val content = holder.itemView.context.getString(this@with.text)
                val clickableString = holder.itemView.context.run {
                    getString(R.string.remittance_partner_instruction_desc_1_click)
                }
                // The clickable span only receives taps with a movement method set, and it is
                // applied to every row.
                movementMethod = LinkMovementMethod()
                // Only the first step links to the MTCN explanation
                text = if (number != null && number == 1 && content.contains(clickableString)) {
                    SpannableString.valueOf(content)
                        .also {
                            it.setClickableSpan(
                                holder.itemView.context,
                                clickableString,
                            ) { errorAction() }
                        }
                } else {
                    // Any other step shows plain text, even if it contains the link phrase.
                    content
                }
            }
        }
    }
}
