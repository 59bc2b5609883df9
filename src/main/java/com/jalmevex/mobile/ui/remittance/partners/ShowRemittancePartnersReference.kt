/*
 * Adapts a RemittancePartnersView into a (List<*>) -> Unit callback that passes each list to
 * showTransactions.
 */
package com.jalmevex.mobile.ui.remittance.partners

import unnamed.RemittancePartnerModel
import unnamed.RemittancePartnersView

class ShowRemittancePartnersReference(private val receiver: RemittancePartnersView) : (List<*>) -> Unit {
    /**
     * Because of generic erasure, the cast does not check the list's element types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: List<*>) = receiver.showTransactions(p1 as List<RemittancePartnerModel>)
}
