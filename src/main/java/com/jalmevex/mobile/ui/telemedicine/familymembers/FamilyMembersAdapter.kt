/*
 * Renders family members as rows showing a full name, a relationship and a "+"-prefixed formatted
 * amount. setItems hands each new list to ListAdapter, which diffs it against the current one with
 * ItemDiffCallback. Taps on a row's close button go to the replaceable onMemberRemoveClick
 * callback, which does nothing until a caller assigns it.
 */
package com.jalmevex.mobile.ui.telemedicine.familymembers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ItemTelemedicineFamilyMemberBinding
import unnamed.CurrencyFormatter
import unnamed.FamilyMemberModel
import unnamed.ItemDiffCallback
import unnamed.setClickListener

class FamilyMembersAdapter(
    private val currencyFormatter: CurrencyFormatter
) : ListAdapter<FamilyMemberModel, FamilyMembersAdapter.ViewHolder>(
    ItemDiffCallback()) {

    var onMemberRemoveClick: (FamilyMemberModel) -> Unit = {}

    fun setItems(items: List<FamilyMemberModel>) = submitList(items)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)!!
        holder.binding.apply {
            // A space-prefixed middle name is added only when it is non-empty. So "Ann", "" and
            // "Lee" give "Ann Lee", while "Ann", "May" and "Lee" give "Ann May Lee".
            val name = StringBuilder(item.firstName).apply {
                if (item.middleName.isNotEmpty()) {
                    append(" ${item.middleName}")
                }
                append(" ${item.lastName}")
            }
            nameLabel.text = name.toString()
            relationshipLabel.text = item.relationshipName
            amountLabel.text = "+" + currencyFormatter.formatCurrency(item.amount)

            // The listener is set again on every bind, so a recycled row reports the item
            // currently bound to it.
            closeButton.setClickListener {
                onMemberRemoveClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false leaves it to RecyclerView to add the row to the
        // parent.
        return ViewHolder(ItemTelemedicineFamilyMemberBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_telemedicine_family_member, parent, false)))
    }

    inner class ViewHolder(
        val binding: ItemTelemedicineFamilyMemberBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
