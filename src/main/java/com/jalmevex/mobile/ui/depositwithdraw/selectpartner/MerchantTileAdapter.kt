/*
 * Turns a list of MerchantTileModel items into tile rows for a RecyclerView. Each tile shows a
 * logo loaded by a Picasso instance taken from the root Koin scope, or the name's first character
 * when there is no logo URL. onCreateViewHolder inflates the tile layout and checks its four child
 * views before binding. onBindViewHolder fills a recycled holder from items and sends card taps to
 * onItemClickListener, which callers replace after construction.
 */
package com.jalmevex.mobile.ui.depositwithdraw.selectpartner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.squareup.picasso.Picasso
import org.koin.core.KoinComponent
import unnamed.scopeRegistry
import unnamed.ItemTileMerchantBinding
import unnamed.MerchantTileModel
import unnamed.globalDependencyContainer
import unnamed.setSafeClickListener

class MerchantTileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    var onItemClickListener: (MerchantTileModel) -> Unit = {}

    inner class ViewHolder(val binding: ItemTileMerchantBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * getItemCount and onBindViewHolder read this list directly, so a position indexes whichever
     * list is currently assigned.
     */
    var items: List<MerchantTileModel> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_tile_merchant, parent, false)
        // Tracks the id of the first required child view that could not be found
        var missingId = R.id.cardView
        val cardView = view.findViewById<CardView>(R.id.cardView)
        if (cardView != null) {
            missingId = R.id.image
            val image = view.findViewById<ImageView>(R.id.image)
            if (image != null) {
                missingId = R.id.logoInitial
                val logoInitial = view.findViewById<TextView>(R.id.logoInitial)
                if (logoInitial != null) {
                    missingId = R.id.numberLabel
                    val numberLabel = view.findViewById<TextView>(R.id.numberLabel)
                    if (numberLabel != null) {
                        val binding = ItemTileMerchantBinding.bind(view as ConstraintLayout)
                        return ViewHolder(binding)
                    }
                }
            }
        }
        // Reached when any lookup returns null, and missingId names the first absent view. For
        // example, with cardView and image present but logoInitial absent, the message reports
        // R.id.logoInitial.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        val binder = holder as ViewHolder
        val itemData = items[position]
        binder.binding.apply {
            itemData.merchantLogoUrl?.let {
                picasso.load(it).into(image, null)
                // Clearing the text removes an initial left over from the holder's previous item.
                logoInitial.text = null
            } ?: run {
                // Cancelling stops a load still pending for the holder's previous item from later
                // filling a tile that should show an initial.
                picasso.cancelRequest(image)
                image.setImageDrawable(null)
                // Requires a non-empty name, since first() throws NoSuchElementException on an
                // empty string.
                logoInitial.text = itemData.name.first().toString()
            }
            numberLabel.text = itemData.name
            cardView.setSafeClickListener { onItemClickListener(itemData) }
        }
    }

    override fun getKoin(): org.koin.core.Koin = globalDependencyContainer()

    /**
     * Resolved on first bind. NONE skips locking, which relies on binding running on the UI
     * thread.
     */
    private val picasso: Picasso by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().scopeRegistry.rootScope.get<Picasso>()
    }
}
