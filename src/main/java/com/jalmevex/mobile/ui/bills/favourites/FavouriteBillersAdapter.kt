/*
 * Shows favourite billers in a RecyclerView by binding each FavouriteBillerItem's model to a row.
 * Each row gets its name and detail text, plus a Picasso-loaded logo or, when there is no logo
 * URL, the name's first letter. Swipes and clicks on a row go to handler objects built from its
 * holder and item. The edit and remove buttons call the settable listener properties with the
 * item's model. List updates are diffed through FavouriteBillerDiffCallback.
 */
package com.jalmevex.mobile.ui.bills.favourites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.squareup.picasso.Picasso
import unnamed.BillerSelectionHandler
import unnamed.FavouriteBillerClickListener
import unnamed.FavouriteBillerItem
import unnamed.FavouriteBillerDiffCallback
import com.jalmevex.mobile.databinding.ItemFavouriteBillerBinding
import unnamed.SearchAdapter
import unnamed.SwipeMenuLayoutRunnable
import unnamed.onDebouncedClick

class FavouriteBillersAdapter(private val picasso: Picasso) : SearchAdapter<FavouriteBillerItem, RecyclerView.ViewHolder>() {
    var billerClickedListener: (FavouriteBillerModel) -> Unit = {}
    /**
     * The default no-op lambdas let rows bind before the owner assigns real listeners.
     */
    var editClickedListener: (FavouriteBillerModel) -> Unit = {}
    var removeClickedListener: (FavouriteBillerModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(
        ItemFavouriteBillerBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_favourite_biller, parent, false))
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, mPosition: Int) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        val holder = holder as ViewHolder
        val item = items[mPosition]

        with(holder.binding) {
            billerNameLabel.text = item.model.billerName
            detailLabel.text = item.model.detail

            // Rows are recycled, so each branch undoes the other's state: with a URL the letter
            // text is cleared, and without one any pending Picasso load into the reused image view
            // is cancelled before the image is cleared.
            item.model.logoUrl?.also {
                logoText.text = ""
                picasso.load(it).into(logoImage, null)
            } ?: kotlin.run {
                picasso.cancelRequest(logoImage)
                logoImage.setImageDrawable(null)
                logoText.text = item.model.billerName[0].toString()
            }

            root.setOnSwipeListener(BillerSelectionHandler(holder, item))
            root.setOnClickListener(FavouriteBillerClickListener(holder, item))
            editButton.onDebouncedClick { editClickedListener(item.model) }
            removeButton.onDebouncedClick { removeClickedListener(item.model) }
            // Applies the item's stored state to the swipe layout of this row
            root.x = item.enabled
            root.g()
            if (root.z) {
                root.post(SwipeMenuLayoutRunnable(root))
            }
        }
    }

    override fun calculateDiff(oldList: List<FavouriteBillerItem>, newList: List<FavouriteBillerItem>) =
        DiffUtil.calculateDiff(FavouriteBillerDiffCallback(oldList, newList), true)

    inner class ViewHolder(val binding: ItemFavouriteBillerBinding) : RecyclerView.ViewHolder(binding.root)
}
