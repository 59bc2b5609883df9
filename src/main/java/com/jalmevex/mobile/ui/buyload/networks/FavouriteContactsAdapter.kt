/*
 * Shows favourite contacts in a RecyclerView, with one row per entry in items. Each row shows the
 * contact's name, its first mobile number and the first letter of the name. Debounced taps pass
 * the bound contact to onItemClickListener.
 */
package com.jalmevex.mobile.ui.buyload.networks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.ContactModel
import com.jalmevex.mobile.databinding.ItemFavouriteContactBinding
import unnamed.setDebouncedClickListener

class FavouriteContactsAdapter : RecyclerView.Adapter<FavouriteContactsAdapter.ViewHolder>() {

    var items: List<ContactModel> = emptyList()

    var onItemClickListener: (item: ContactModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFavouriteContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            with(items[position]) {
                binding.nameLabel.text = name
                // A null or empty number list leaves the number label without text.
                binding.numberLabel.text = mobileNumbers?.firstOrNull()
                // An empty name gives a null initial instead of throwing.
                binding.initialLabel.text = name.getOrNull(0)?.toString()
                // The listener is reset on every bind, so a recycled row reports its current
                // contact, and onItemClickListener is read at click time.
                binding.root.setDebouncedClickListener {
                    onItemClickListener(this)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(val binding: ItemFavouriteContactBinding) :
        RecyclerView.ViewHolder(binding.root)

}
