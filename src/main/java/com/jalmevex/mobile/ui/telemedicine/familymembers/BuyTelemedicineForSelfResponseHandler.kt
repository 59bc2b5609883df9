/*
 * Applies a buy-for-self payment response to the family members screen. If the server asks for
 * confirmation, it opens the confirmation step. Otherwise it records the finished purchase in the
 * form state and switches the view to its empty state.
 */
package com.jalmevex.mobile.ui.telemedicine.familymembers

import com.jalmevex.networkingmodel.telemedicine.TelemedicinePaymentResponse

import unnamed.ResultMapper
import unnamed.TelemedicineFamilyMembersPresenter
import unnamed.showTelemedicineConfirmation

class BuyTelemedicineForSelfResponseHandler(private val presenter: TelemedicineFamilyMembersPresenter) : ResultMapper<TelemedicinePaymentResponse, Unit> {

    override fun map(result: TelemedicinePaymentResponse) {
        // The form state is filled only when no confirmation is needed. Otherwise the command id,
        // payload and recipient carry the pending purchase into the confirmation step.
        if (result.confirmationRequired) {
            showTelemedicineConfirmation(presenter.view, result.commandId, result.payload, result.confirmationRecipient)
        } else {
            presenter.view.getFormState().referenceNumber = result.output?.referenceNumber.toString()
            presenter.view.getFormState().seeAvailedProducts = true
            presenter.view.getFormState().totalAmount = result.output?.amount!!
            presenter.view.showEmptyState()
        }
    }
}
