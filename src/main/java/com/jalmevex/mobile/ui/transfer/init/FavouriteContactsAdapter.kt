/*
 * Shows a list of transfer contacts as rows, each with the contact's name, account number and
 * first letter. Callers assign a new list to contacts, which redraws every row, and set
 * onClickListener to receive the contact whose row was tapped.
 */
package com.jalmevex.mobile.ui.transfer.init

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.databinding.ItemFavouriteTransferContactHorizontalBinding
import com.jalmevex.mobile.domain.transfer.TransferContactModel
import unnamed.onSingleClick

class FavouriteContactsAdapter : RecyclerView.Adapter<FavouriteContactsAdapter.ViewHolder>() {

    var contacts: List<TransferContactModel> = emptyList()
        set(value) {
            field = value
            // A new list always triggers a full rebind with no diffing, so a change to one contact
            // redraws every row.
            notifyDataSetChanged()
        }
    /**
     * Defaults to a no-op, so taps before a listener is assigned do nothing.
     */
    var onClickListener: ((TransferContactModel) -> Unit) = {}

    inner class ViewHolder(val binding: ItemFavouriteTransferContactHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFavouriteTransferContactHorizontalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = contacts[position]
        with(holder.binding) {
            nameLabel.text = model.name
            detailLabel.text = model.accountNumber
            // The guard is needed because name[0] would throw on an empty name.
            if (model.name.isNotEmpty()) {
                initialLabel.text = model.name[0].toString()
            } else {
                initialLabel.text = ""
            }
            // The handler captures the model from this bind, so a recycled row reports the contact
            // it shows now.
            root.onSingleClick {
                onClickListener(model)
            }
        }
    }
}
