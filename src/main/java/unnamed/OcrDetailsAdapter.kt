/*
 * RecyclerView adapter that lists the name and value pairs of an OCR result, one row per pair.
 * Callers assign items directly, and nothing here notifies the adapter, so each change needs its
 * own notify call.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ItemOcrDetailsBinding

class OcrDetailsAdapter : RecyclerView.Adapter<OcrDetailsAdapter.ItemHolder>() {

    var items = emptyList<Pair<String, String?>>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, i: Int) {
        val name = items[i].first
        val value = items[i].second
        holder.binding.name.text = "$name:"
        // A null value shows the ocr_didnt_get_value string instead of an empty field.
        holder.binding.value.text = value ?: holder.itemView.context.getString(R.string.ocr_didnt_get_value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        val binding = ItemOcrDetailsBinding.bind(inflater.inflate(R.layout.item_ocr_details, parent, false))
        return ItemHolder(binding)
    }

    inner class ItemHolder (val binding: ItemOcrDetailsBinding) : RecyclerView.ViewHolder(binding.root)
}
