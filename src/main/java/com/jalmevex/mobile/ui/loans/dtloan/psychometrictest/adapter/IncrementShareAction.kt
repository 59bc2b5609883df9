package com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.adapter

import unnamed.PercentageQuestionnaireModel
import unnamed.PercentageTestAdapter
import unnamed.ResultSupplier

class IncrementShareAction(
    private val holder: PercentageTestAdapter.PercentageTestAdapterViewHolder,
    private val model: PercentageQuestionnaireModel
) : ResultSupplier<Unit> {
    /**
     * Raises share by exactly one, tells the optional listener, then redraws every row.
     */
    override fun provide() {
        model.share += 1
        holder.adapter.onPercentageChanged?.provide()
        holder.adapter.notifyDataSetChanged()
    }
}
