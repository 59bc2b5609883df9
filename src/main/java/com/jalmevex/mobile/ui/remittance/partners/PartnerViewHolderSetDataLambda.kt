/*
 * Calling it hands the stored partner to the adapter's onPartnerClick handler; nothing happens
 * when none is set.
 */
package com.jalmevex.mobile.ui.remittance.partners

import unnamed.RemittancePartnerModel
import unnamed.PartnerAdapter

class PartnerViewHolderSetDataLambda(private val adapter: PartnerAdapter, private val model: RemittancePartnerModel) : Function0<Unit> {
    override fun invoke() {
        adapter.onPartnerClick?.invoke(model)
    }

}
