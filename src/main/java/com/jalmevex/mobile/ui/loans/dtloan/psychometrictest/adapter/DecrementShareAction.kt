/*
 * Lowers the share stored in one percentage questionnaire model by one, then fires the adapter's
 * onLoaded callback and redraws every row of that adapter.
 */
package com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.adapter

import unnamed.PercentageQuestionnaireModel
import unnamed.PercentageTestAdapter
import unnamed.ResultSupplier

class DecrementShareAction(
    private val holder: PercentageTestAdapter.PercentageViewHolder,
    private val model: PercentageQuestionnaireModel
) : ResultSupplier<Unit> {
    override fun provide() {
        model.share -= 1
        (holder.bindingAdapter as PercentageTestAdapter).onLoaded?.invoke()
        holder.bindingAdapter?.notifyDataSetChanged()
    }
}
