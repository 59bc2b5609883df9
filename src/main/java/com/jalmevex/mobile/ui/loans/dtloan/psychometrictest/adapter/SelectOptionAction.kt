/*
 * Moves the single selection in a selection test list to the clicked row, redraws the old and new
 * rows, and then passes the chosen option to the adapter's onOptionSelected callback.
 */
package com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.adapter

import com.jalmevex.networkingmodel.customer.loans.QuestionnaireOptions
import unnamed.ResultSupplier
import unnamed.SelectionTestAdapter

class SelectOptionAction(
    private val holder: SelectionTestAdapter.SelectionTestAdapterViewHolder,
    private val option: QuestionnaireOptions,
    private val position: Int,
    private val clickedHolder: SelectionTestAdapter.SelectionTestAdapterViewHolder
) : ResultSupplier<Unit> {
    override fun provide() {
        val adapter = holder.bindingAdapter as SelectionTestAdapter
        // Read before it is overwritten so the old row can still be redrawn; the new index comes
        // from the clicked holder's current adapter position.
        val previousIndex = adapter.selectedIndex
        adapter.selectedIndex = clickedHolder.adapterPosition

        // Redraw both the previously selected and the newly selected option
        adapter.notifyItemChanged(previousIndex)
        adapter.notifyItemChanged(adapter.selectedIndex)
        adapter.onOptionSelected?.invoke(option)
    }
}
