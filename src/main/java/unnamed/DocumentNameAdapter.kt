/*
 * RecyclerView adapter that shows a list of text items, inflating one ItemDocumentNameBinding row
 * per view holder and writing each item into its documentName view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.databinding.ItemDocumentNameBinding

class DocumentNameAdapter : RecyclerView.Adapter<DocumentNameAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemDocumentNameBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(document: CharSequence) {
            binding.documentName.text = document
        }
    }

    /**
     * Assigning a new list does not notify the adapter, so callers must trigger a notify call for
     * the RecyclerView to redraw.
     */
    var items: List<CharSequence> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passes attachToRoot false so the RecyclerView attaches the row itself.
        val binding = ItemDocumentNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
