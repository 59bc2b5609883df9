/*
 * Hands any failure from the buy-for-self purchase request to the presenter's error dispatcher,
 * leaving the view unchanged.
 */
package com.jalmevex.mobile.ui.telemedicine.familymembers

import unnamed.ResultMapper
import unnamed.TelemedicineFamilyMembersPresenter

class BuyTelemedicineForSelfErrorHandler(private val presenter: TelemedicineFamilyMembersPresenter) : ResultMapper<Throwable, Unit> {

    override fun map(error: Throwable) {
        presenter.errorDispatcher.handleError(error)
    }
}
