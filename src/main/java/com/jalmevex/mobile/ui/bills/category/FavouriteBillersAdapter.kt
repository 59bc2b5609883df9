/*
 * Shows favourite billers as horizontal rows and passes a tapped biller to onClickListener. The
 * owner sets billers and the listener. getItemCount and onBindViewHolder read billers directly.
 * onCreateViewHolder builds each row's binding by looking up its views by ID. A row shows a
 * Picasso-loaded logo when a URL exists, otherwise the name's first character as text.
 */
package com.jalmevex.mobile.ui.bills.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.squareup.picasso.Picasso
import unnamed.ItemFavouriteBillerHorizontalBinding
import unnamed.setOnThrottledClickListener

class FavouriteBillersAdapter(private val picasso: Picasso) :
    RecyclerView.Adapter<FavouriteBillersAdapter.ViewHolder>() {

    /**
     * Read on every count and bind, so a new list shows only after the owner calls a notify
     * method.
     */
    var billers = listOf<FavouriteBillerModel>()

    var onClickListener: (FavouriteBillerModel) -> Unit = {}

    inner class ViewHolder(val binding: ItemFavouriteBillerHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = billers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = billers[position]
        holder.binding.apply {
            // set biller name
            billerNameLabel.text = item.billerName

            // set biller detail
            detailLabel.text = item.detail

            //get logo image url
            val imageUrl = item.logoUrl
            // Rows are recycled, so each branch undoes the other's work. The URL branch clears
            // leftover letter text. The no-URL branch cancels any Picasso load still pending for
            // this ImageView, so an earlier row's logo cannot arrive after the image is cleared.
            if (imageUrl != null) {
                logoText.text = ""
                picasso.load(imageUrl).into(logoImage)
            } else {
                picasso.cancelRequest(logoImage)
                logoImage.setImageDrawable(null)
                logoText.text = item.billerName[0].toString()
            }

            // Set again on every bind, replacing the previous item's listener, so a tap reports
            // the item currently shown.
            root.setOnThrottledClickListener {
                onClickListener.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return inflater.inflate(
            R.layout.item_favourite_biller_horizontal,
            parent,
            false
        ).run {
            // every view of the layout is required; the first missing one fails the inflation
            val billerNameLabel = findViewById<TextView>(R.id.billerNameLabel) ?: missingView(R.id.billerNameLabel)
            val detailLabel = findViewById<TextView>(R.id.detailLabel) ?: missingView(R.id.detailLabel)
            val logoImage = findViewById<ImageView>(R.id.logoImage) ?: missingView(R.id.logoImage)
            val logoText = findViewById<TextView>(R.id.logoText) ?: missingView(R.id.logoText)
            ViewHolder(
                ItemFavouriteBillerHorizontalBinding(
                    this as ConstraintLayout,
                    billerNameLabel,
                    detailLabel,
                    logoImage,
                    logoText
                )
            )
        }
    }

    /**
     * Returns Nothing, so the elvis expressions above yield non-null views; the exception message
     * gives the missing view's resource name.
     */
    private fun View.missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
