/*
 * Binds MerchantTileModel items into full partner rows, pairing each name with either a
 * Picasso-loaded logo or a single-character placeholder. It follows the same flow as
 * MerchantTileAdapter, but it inflates through the generated binding directly. It also toggles the
 * placeholder's visibility instead of only clearing its text. Taps on the foreground container
 * pass the row's item to onItemClickListener.
 */
package com.jalmevex.mobile.ui.depositwithdraw.selectpartner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import org.koin.core.KoinComponent
import unnamed.scopeRegistry
import unnamed.ItemPartnerFullBinding
import unnamed.MerchantTileModel
import unnamed.globalDependencyContainer
import unnamed.hide
import unnamed.setSafeClickListener
import unnamed.show

class PartnerFullAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    var onItemClickListener: (MerchantTileModel) -> Unit = {}

    inner class ViewHolder(val binding: ItemPartnerFullBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<MerchantTileModel> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(ItemPartnerFullBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val binder = holder as ViewHolder
        val itemData = items[position]
        binder.binding.apply {
            itemData.merchantLogoUrl?.let {
                picasso.load(it).into(image, null)
                logoText.text = null
                // Hidden when a logo URL exists, so a recycled row that previously showed an
                // initial does not cover the image.
                logoText.hide()
            } ?: run {
                // Cancels any load still pending from the row's previous item before clearing the
                // image.
                picasso.cancelRequest(image)
                image.setImageDrawable(null)
                // Requires a non-empty name, because first() throws on an empty string.
                logoText.text = itemData.name.first().toString()
                logoText.show()
            }
            partnerNameLabel.text = itemData.name

            foregroundContainer.setSafeClickListener { onItemClickListener(itemData) }
        }
    }

    override fun getKoin(): org.koin.core.Koin = globalDependencyContainer()

    /**
     * Uses the same lazy root-scope lookup as MerchantTileAdapter, first resolved during binding.
     */
    private val picasso: Picasso by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().scopeRegistry.rootScope.get<Picasso>()
    }
}
