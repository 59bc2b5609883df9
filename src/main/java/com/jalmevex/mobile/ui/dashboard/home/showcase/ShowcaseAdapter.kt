/*
 * Binds each ShowcaseItem to an inflated item layout: it loads the image through the injected
 * Picasso, sets the title, and shows the link button only when the item has both linkName and
 * deepLink. For each page it attaches a ShowcaseTouchListener, built with the holder and item, to
 * rightArea and leftArea. Button clicks go through setOnDebouncedClick to onItemClickListener. The
 * click listener and all four touch callbacks stay no-ops until the owner assigns them.
 */
package com.jalmevex.mobile.ui.dashboard.home.showcase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.databinding.ItemFeatureShowcaseBinding
import com.squareup.picasso.Picasso
import org.koin.core.KoinComponent
import org.koin.core.inject
import unnamed.ShowcaseItem
import unnamed.ShowcaseTouchCallbacks
import unnamed.ShowcaseTouchListener
import unnamed.hide
import unnamed.setOnDebouncedClick
import unnamed.show

/*
 * Item display adapter
 */
class ShowcaseAdapter : RecyclerView.Adapter<ShowcaseAdapter.SliderViewHolder>(),
    KoinComponent, ShowcaseTouchCallbacks {
    // lazy load Picasso at runtime
    private val picasso: Picasso by inject()

    /**
     * Assigning a new list does not notify the adapter by itself, and getItemCount and
     * onBindViewHolder read this list directly.
     */
    var items: List<ShowcaseItem> = listOf()
    var onItemClickListener: (ShowcaseItem) -> Unit = {}
    override var onLeftTouchDown: () -> Unit = {}
    override var onLeftTouchUp: () -> Unit = {}
    override var onRightTouchDown: () -> Unit = {}
    override var onRightTouchUp: () -> Unit = {}

    inner class SliderViewHolder(val binding: ItemFeatureShowcaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Set up touch down and up based on selected area.
     */
    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        /**
         * Listeners are set again on every bind, so a recycled holder never keeps an earlier
         * item's touch or click target.
         */
        val item = items[position]
        val containerBinding = holder.binding
        // the first argument selects the touch area handler
        containerBinding.rightArea.setOnTouchListener(
            ShowcaseTouchListener(
                0,
                holder,
                item
            )
        )
        containerBinding.leftArea.setOnTouchListener(
            ShowcaseTouchListener(
                1,
                holder,
                item
            )
        )

        picasso.load(item.contentUrl).into(containerBinding.contentImage)
        containerBinding.titleLabel.text = item.title
        // reaction on the click event
        containerBinding.button.setOnDebouncedClick {
            onItemClickListener(item)
        }
        if (item.linkName != null && item.deepLink != null) {
            containerBinding.bottomLayout.show()
            containerBinding.button.text = item.linkName
        } else {
            // The else branch is needed because a recycled holder may still show this layout from
            // an earlier item that had a link.
            containerBinding.bottomLayout.hide()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Create view holder for the feature
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        return SliderViewHolder(
            ItemFeatureShowcaseBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
