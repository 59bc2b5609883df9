/*
 * Applies an on-behalf-of purchase response to the family members screen, following the same two
 * branches as the buy-for-self handler. A required confirmation opens the confirmation step.
 * Otherwise the result is written into the view's state and the empty state is shown.
 */
package com.jalmevex.mobile.ui.telemedicine.familymembers

import com.jalmevex.networkingmodel.telemedicine.TelemedicineOnBehalfOfResponse

import unnamed.ResultMapper
import unnamed.TelemedicineFamilyMembersPresenter
import unnamed.showTelemedicineConfirmation

class BuyTelemedicineOnBehalfOfResponseHandler(private val presenter: TelemedicineFamilyMembersPresenter) : ResultMapper<TelemedicineOnBehalfOfResponse, Unit> {

    override fun map(result: TelemedicineOnBehalfOfResponse) {
        if (result.confirmationRequired) {
            showTelemedicineConfirmation(presenter.view, result.commandId, result.payload, result.confirmationRecipient)
        } else {
            // The reference number goes into the form state's code field here, not into
            // referenceNumber as in the buy-for-self handler.
            presenter.view.getFormState().code = result.output.referenceNumber.toString()
            // The amount goes to the on-behalf-of summary, not the regular one
            presenter.view.getSelectedOption().totalAmount = result.output.amount
            presenter.view.showEmptyState()
        }
    }
}
