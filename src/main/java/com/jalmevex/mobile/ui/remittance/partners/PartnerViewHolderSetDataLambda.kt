package com.jalmevex.mobile.ui.remittance.partners

import unnamed.RemittancePartnerModel
import unnamed.RemittancePartnersAdapter

class PartnerViewHolderSetDataLambda(private val adapter: RemittancePartnersAdapter, private val model: RemittancePartnerModel) : Function0<Unit> {
    override fun invoke() {
        // With no click listener set, a tap does nothing.
        adapter.onPartnerClick?.invoke(model)
    }

}
