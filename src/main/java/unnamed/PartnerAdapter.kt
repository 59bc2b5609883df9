/*
 * Shows remittance partners through a ListAdapter diffed by ItemDiffCallback4. Each row shows a
 * logo image or, when there is no image, the partner's initial. Clicks pass the row's model to an
 * optional callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class PartnerAdapter :
    ListAdapter<RemittancePartnerModel, PartnerAdapter.PartnerViewHolder>(ItemDiffCallback4()) {

    /**
     * This is read when a click happens, so replacing it also affects rows that are already bound.
     */
    var onPartnerClick: ((RemittancePartnerModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemPartnerFullBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { PartnerViewHolder(it) }

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        val item: RemittancePartnerModel = getItem(position)
        holder.binding.apply {
            // Both branches set the logo and the text, because recycled holders would otherwise
            // keep the previous partner's image or initial.
            if (item.image == null) {
                logo.setImageDrawable(null)
                // With no image, the logo is cleared and the name's initial takes its place.
                logoText.text = item.name.initial().toString()
                logoText.show()
            } else {
                // The image field is a drawable resource id that is resolved through the row's
                // context.
                logo.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, item.image))
                logoText.text = null
                logoText.hide()
            }
            partnerNameLabel.text = item.name
            // A debounced listener is used, and it is set again on each bind so that a reused row
            // reports its current item.
            foregroundContainer.setDebouncedClickListener {
                onPartnerClick?.invoke(item)
            }
        }
    }

    inner class PartnerViewHolder(val binding: ItemPartnerFullBinding) : RecyclerView.ViewHolder(binding.root)
}

/** The partner list's adapter under the name its row click reference uses. */
typealias RemittancePartnersAdapter = PartnerAdapter
