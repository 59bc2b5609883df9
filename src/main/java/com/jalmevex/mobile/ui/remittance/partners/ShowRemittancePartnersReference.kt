package com.jalmevex.mobile.ui.remittance.partners

import unnamed.TransactionListView

/**
 * Function object forwarding each list unchanged to the view; elements are untyped.
 */
class ShowRemittancePartnersReference(private val receiver: TransactionListView) : (List<*>) -> Unit {
    override fun invoke(p1: List<*>) = receiver.showRemittancePartners(p1)
}
