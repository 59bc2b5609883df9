/*
 * RecyclerView adapter that lists personalization options as checkbox rows, each with a
 * description. Each bind fills a row from the item at that position. It then installs a
 * PersonalizationClickListener built from the binding, the holder and the item. The holder exposes
 * its adapter through owner, which lets that listener reach back to the adapter. items is public
 * and mutable, and the adapter reads it on every count and bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.domain.personalization.PersonalizationDataModel

internal class PersonalizationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must trigger a refresh.
     */
    var items: List<PersonalizationDataModel> = listOf()

    var onItemClickListener: ((PersonalizationDataModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPersonalizationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalizationViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder creates only PersonalizationViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as PersonalizationViewHolder) {
        val item = items[position]
        binding.checkBox.apply {
            isChecked = item.isSelected
            // title and description are string resource ids, resolved with the row's context.
            text = itemView.context.getString(item.title)
        }
        binding.description.text = itemView.context.getString(item.description)
        binding.root.setOnClickListener(PersonalizationClickListener(binding, this, item))
    }

    inner class PersonalizationViewHolder(val binding: ItemPersonalizationBinding) : RecyclerView.ViewHolder(binding.root) {
        val owner get() = this@PersonalizationAdapter
    }
}

/** The row holder and its click listener under the names that the listener and the adapter use. */
internal typealias PersonalizationViewHolder = PersonalizationAdapter.PersonalizationViewHolder
internal typealias PersonalizationClickListener = PersonalizationCheckListener
