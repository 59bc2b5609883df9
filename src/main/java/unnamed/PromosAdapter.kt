/*
 * RecyclerView adapter for promo images: assigning ads replaces the list, each bound row loads its
 * ad's url with Picasso, and debounced clicks go to the optional listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso

class PromosAdapter(private val picasso: Picasso) :
    RecyclerView.Adapter<PromosAdapter.AdViewHolder>() {

    inner class AdViewHolder(val binding: ItemAdBinding) :
        RecyclerView.ViewHolder(binding.root)

    var ads: List<PromoMessageModel> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }

    var onAdClickListener: ((PromoMessageModel) -> Unit)? = null

    override fun getItemCount(): Int = ads.size

    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        val ad = ads[position]
        picasso.load(ad.url).into(holder.binding.image)

        holder.binding.image.setDebouncedClick {
            // The listener is read at click time, so one set after binding still applies, and
            // while it is null clicks do nothing.
            onAdClickListener?.invoke(ad)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        return AdViewHolder(
            ItemAdBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }
}
