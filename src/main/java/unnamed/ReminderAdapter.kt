/*
 * Shows a list of reminder rows in a RecyclerView, each row displaying a title string resource.
 * When an item carries messageString, the title becomes a clickable span tinted with colorPrimary.
 * Rows are inflated from item_telemedicine_other_reminder, bound by hand into
 * ItemTelemedicineOtherReminderBinding, and then held by the view holder.
 */
package unnamed

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R

class ReminderAdapter : RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter on its own; getItemCount and binding read
     * whatever list is currently set.
     */
    var items: List<MoreInfoItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // Without messageString the title is set as plain text and no link handling is
            // installed.
            if (item.messageString == null) {
                infoText.text = holder.itemView.resources.getText(item.titleStringRes)
            } else {
                // LinkMovementMethod lets taps on the clickable span reach its handler.
                infoText.movementMethod = LinkMovementMethod()
                val text = SpannableString.valueOf(holder.itemView.context.getText(item.titleStringRes))
                // item.messageString is passed twice, along with the colorPrimary tint.
                text.setClickableUrl(
                    item.messageString,
                    ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary),
                    item.messageString
                )
                infoText.text = text
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_telemedicine_other_reminder, parent, false)
        // Binds the row's views by hand and reports the first one that is missing.
        var missingId = R.id.bullet
        val bullet = view.findViewById<TextView>(R.id.bullet)
        if (bullet != null) {
            missingId = R.id.infoText
            val infoText = view.findViewById<TextView>(R.id.infoText)
            if (infoText != null) {
                return ReminderViewHolder(
                    ItemTelemedicineOtherReminderBinding(view as ConstraintLayout, bullet, infoText)
                )
            }
        }
        // Reached when either view is absent. missingId names R.id.bullet if bullet was not found,
        // and R.id.infoText otherwise.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class ReminderViewHolder(val binding: ItemTelemedicineOtherReminderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
