/*
 * Renders a flat list of SearchItem rows in two layouts: separator headers labelled by transfer
 * type, and swipeable contact rows. getItemViewType maps each item subtype to a view-type
 * constant. onCreateViewHolder inflates the matching layout into a ViewHolder that wraps its
 * ViewBinding. onBindViewHolder casts that binding back to the layout it expects, so these three
 * methods must stay in step. Edit and remove buttons pass the row's TransferContactModel to
 * callback properties set by the owner, and list updates are diffed through
 * SearchItemDiffCallback.
 */
package com.jalmevex.mobile.ui.transfer.favourites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ItemFavouriteContactListSeparatorBinding
import com.jalmevex.mobile.databinding.ItemFavouriteTransferContactSwipeBinding
import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.ui.transfer.TransferType
import io.mivolin.ssml.SimpleSwipeMenuLayout
import unnamed.ContactToggleListener
import unnamed.FavouriteContactClickListener
import unnamed.SearchItemDiffCallback
import unnamed.SearchAdapter
import unnamed.SearchItem
import unnamed.SwipeMenuLayoutRunnable
import unnamed.onClickDelayed

internal class FavouriteContactsAdapter : SearchAdapter<SearchItem, RecyclerView.ViewHolder>() {

    var contactClickedListener: (TransferContactModel) -> Unit = {}
    var editClickedListener: (TransferContactModel) -> Unit = {}
    var removeClickedListener: (TransferContactModel) -> Unit = {}

    /**
     * Passing true makes DiffUtil also detect moved items, which costs extra time on long lists.
     */
    override fun calculateDiff(oldList: List<SearchItem>, newList: List<SearchItem>) =
        DiffUtil.calculateDiff(SearchItemDiffCallback(oldList, newList), true)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        holder as ViewHolder

        when (val item = items[position]) {
            is SearchItem.TransferContactItem -> with(holder.binding as ItemFavouriteTransferContactSwipeBinding) {
                nameLabel.text = item.model.name
                // Indexing an empty name would throw, so an empty name gets an empty initial; for
                // example, "Ana" gives "A".
                if (item.model.name.isNotEmpty()) {
                    initialLabel.text = item.model.name[0].toString()
                } else {
                    initialLabel.text = ""
                }
                accountNumberLabel.text = item.model.accountNumber
                typeLabel.text = item.bankName
                // Listeners are set again on every bind because a recycled view would otherwise
                // keep the previous item's listeners.
                swipeMenuLayout.setOnSwipeListener(ContactToggleListener(holder, item))
                swipeMenuLayout.setOnClickListener(FavouriteContactClickListener(holder, item))
                // The callback property is read when the click happens, so reassigning it after
                // binding still takes effect.
                editButton.onClickDelayed { editClickedListener(item.model) }
                removeButton.onClickDelayed { removeClickedListener(item.model) }
                // State is reapplied from the item on every bind because a recycled layout may
                // carry another row's state.
                swipeMenuLayout.bindItemState(item.selected)
            }
            is SearchItem.TransferTypeItem -> with(holder.binding as ItemFavouriteContactListSeparatorBinding) {
                // This when is an expression, so it must cover every TransferType; a new constant
                // needs a label here before the code compiles.
                typeLabel.text = when (item.transferType) {
                    TransferType.DISKAR_TECH -> holder.itemView.context.getString(R.string.favourite_transfer_jalmevex)
                    TransferType.RCBC -> holder.itemView.context.getString(R.string.favourite_transfer_rcbc)
                    TransferType.OTHER_BANK -> holder.itemView.context.getString(R.string.favourite_transfer_other)
                }
            }
        }
    }

    /**
     * The returned constant is the viewType that onCreateViewHolder later receives to choose a
     * layout.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SearchItem.TransferTypeItem -> TYPE_SEPARATOR
        is SearchItem.TransferContactItem -> TYPE_CONTACT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the two constants throws IllegalStateException.
        return when (viewType) {
            TYPE_SEPARATOR -> layoutInflater.inflate(
                R.layout.item_favourite_contact_list_separator,
                parent,
                false
            ).run(ItemFavouriteContactListSeparatorBinding::bind)
                .let(::ViewHolder)
            TYPE_CONTACT -> layoutInflater.inflate(
                R.layout.item_favourite_transfer_contact_swipe,
                parent,
                false
            ).run(ItemFavouriteTransferContactSwipeBinding::bind)
                .let(::ViewHolder)
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    /**
     * Writes selected into x and calls g(). When z is true, it posts a SwipeMenuLayoutRunnable to
     * the view's queue, so that runnable runs after the current bind finishes.
     */
    private fun SimpleSwipeMenuLayout.bindItemState(selected: Boolean) {
        x = selected
        g()
        if (z) {
            post(SwipeMenuLayoutRunnable(this))
        }
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_SEPARATOR = 0
        private const val TYPE_CONTACT = 1
    }
}
