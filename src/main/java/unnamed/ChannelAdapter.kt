/*
 * Shows transfer channels in a RecyclerView, with each row's bullet list built as one spanned
 * text. Each click hands that row's model to an optional callback.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.databinding.ItemTransferChannelBinding

class ChannelAdapter : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must request a refresh
     * afterwards.
     */
    var channels: List<TransferChannelModel> = listOf()
    /**
     * This is read when a click happens, so changing it also affects rows that are already bound,
     * and null makes clicks do nothing.
     */
    var onChannelClick: ((TransferChannelModel) -> Unit)? = null

    override fun getItemCount() = channels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChannelViewHolder(ItemTransferChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val item = channels[position]
        holder.binding.apply {
            bulletsLabel.text = SpannableStringBuilder().apply {
                item.bullets.forEachIndexed { index, bullet ->
                    if (index > 0) append("\n")
                    // Each span covers only its own bullet, and exclusive-exclusive flags stop
                    // text appended later from joining the span.
                    append(bullet, BulletSpan(INDENT), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // The listener is set again on every bind, so a recycled holder reports the item it
            // currently shows.
            root.setOnClickListener {
                onChannelClick?.invoke(item)
            }
        }
    }

    inner class ChannelViewHolder(val binding: ItemTransferChannelBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {

        /**
         * Passed unchanged to each BulletSpan.
         */
        private const val INDENT = 40
    }
}
