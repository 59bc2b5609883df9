package com.jalmevex.mobile.ui.telemedicine.familymembers

import com.jalmevex.networkingmodel.telemedicine.TelemedicineOnBehalfOfResponse

import unnamed.ResultMapper
import unnamed.showTelemedicineConfirmation

class BuyTelemedicineOnBehalfOfResponseHandler(private val presenter: FamilyMembersPresenter) : ResultMapper<TelemedicineOnBehalfOfResponse, Unit> {

    override fun map(result: TelemedicineOnBehalfOfResponse) {
        // The confirmation path leaves both summary models untouched.
        if (result.confirmationRequired) {
            showTelemedicineConfirmation(presenter.view, result.commandId, result.payload, result.confirmationRecipient)
        } else {
            // The reference number is stored as code here, not as referenceNumber, while the
            // totalAmount is written to the on-behalf-of model.
            presenter.view.summaryViewModel().code = result.output.referenceNumber.toString()
            // The amount goes to the on-behalf-of summary, not the regular one
            presenter.view.onBehalfOfSummaryViewModel().totalAmount = result.output.amount
            presenter.view.openSummary()
        }
    }
}
