/*
 * Lists relationship rules, and each row nests a RecyclerView of the dependents already added
 * under that rule. Each view holder owns one DependentDetailsAdapter, which gets that rule's
 * dependents every time the row is bound. Add and remove taps are passed up together with the
 * outer row position, so the listener knows which rule they belong to. Setting items does not
 * refresh the list, so callers must notify the adapter after replacing it.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependents.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.insurance.LifeInsuranceDependentModel
import com.jalmevex.mobile.domain.insurance.RelationshipRuleModel
import com.jalmevex.mobile.databinding.ItemLifeDependentListBinding
import unnamed.setThrottledClickListener

class DependentListAdapter :
    RecyclerView.Adapter<DependentListAdapter.DependentListViewHolder>() {
    var items: List<RelationshipRuleModel> = emptyList()
    /**
     * Receives the rule of the tapped row and that row's adapter position.
     */
    var onAddItemClickListener: (RelationshipRuleModel, Int) -> Unit = { _, _ -> }
    /**
     * Receives the dependent that was removed and the position of the outer rule row that holds
     * it, not its index in the nested list.
     */
    var onRemoveItemClickListener: (LifeInsuranceDependentModel, Int) -> Unit = { _, _ -> }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DependentListViewHolder {
        return DependentListViewHolder(
            ItemLifeDependentListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class DependentListViewHolder(val binding: ItemLifeDependentListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused when the holder is recycled; only its items and
         * listener change on each bind.
         */
        val detailsAdapter = DependentDetailsAdapter()
    }

    override fun onBindViewHolder(
        holder: DependentListViewHolder,
        position: Int
    ) {
        val item = items[position]
        holder.binding.apply {
            with(item) {
                dependentDetailsRecycler.adapter = holder.detailsAdapter

                dependentRelationshipLabel.text = name
                maxDependentsLabel.text = holder.itemView.context.getString(
                    R.string.insurance_life_dependents_max_count,
                    maxTotal
                )
                // The add button shows only while the count is below the limit: with maxTotal 2,
                // one dependent shows it and two hide it.
                addButton.isVisible = dependentDetails.size < maxTotal

                with(holder.detailsAdapter) {
                    items = dependentDetails
                    // The nested list is replaced as a whole, so a full refresh is needed rather
                    // than item-level notifications.
                    notifyDataSetChanged()
                    // Wraps the outer listener and adds the row position captured when this row
                    // was bound.
                    onRemoveItemClickListener = {
                        this@DependentListAdapter.onRemoveItemClickListener(
                            it,
                            position
                        )
                    }
                }

                addButton.setThrottledClickListener {
                    onAddItemClickListener(item, position)
                }
            }
        }
    }
}
