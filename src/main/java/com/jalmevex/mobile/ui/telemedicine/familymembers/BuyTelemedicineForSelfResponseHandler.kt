package com.jalmevex.mobile.ui.telemedicine.familymembers

import com.jalmevex.networkingmodel.telemedicine.TelemedicinePaymentResponse

import unnamed.ResultMapper
import unnamed.showTelemedicineConfirmation

class BuyTelemedicineForSelfResponseHandler(private val presenter: FamilyMembersPresenter) : ResultMapper<TelemedicinePaymentResponse, Unit> {

    override fun map(result: TelemedicinePaymentResponse) {
        // With confirmation required, nothing is written to the summary models; the confirmation
        // takes the command id, payload and recipient instead.
        if (result.confirmationRequired) {
            showTelemedicineConfirmation(presenter.view, result.commandId, result.payload, result.confirmationRecipient)
        } else {
            presenter.view.summaryViewModel().referenceNumber = result.output?.referenceNumber.toString()
            presenter.view.summaryViewModel().seeAvailedProducts = true
            presenter.view.summaryViewModel().totalAmount = result.output?.amount!!
            presenter.view.openSummary()
        }
    }
}
