/*
 * Click action for an active availed row: forwards its model to the adapter's click handler, or
 * does nothing if none is set.
 */
package com.jalmevex.mobile.ui.insurance.list.availed

import unnamed.AvailedInsuranceModel
import unnamed.AvailedInsuranceAdapter

private class ActiveInsuranceItemClick constructor(
    private val adapter: AvailedInsuranceAdapter,
    private val model: AvailedInsuranceModel
): () -> Unit {
    override fun invoke(): Unit = adapter.onItemClick?.invoke(model) ?: Unit
}
