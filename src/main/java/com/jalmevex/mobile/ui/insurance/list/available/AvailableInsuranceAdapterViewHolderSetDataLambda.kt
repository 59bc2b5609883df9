/*
 * Wraps a row's selection action: calling it reports that row's model to the adapter's listener.
 */
package com.jalmevex.mobile.ui.insurance.list.available

import unnamed.AvailableInsuranceAdapter
import unnamed.InsuranceModel

class AvailableInsuranceAdapterViewHolderSetDataLambda(
    private val viewHolder: AvailableInsuranceAdapter.ViewHolder,
    private val model: InsuranceModel,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when no listener is set.
        viewHolder.adapter.onItemSelectedListener?.invoke(model)
    }
}
