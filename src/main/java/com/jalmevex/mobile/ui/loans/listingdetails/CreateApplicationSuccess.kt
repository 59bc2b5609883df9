package com.jalmevex.mobile.ui.loans.listingdetails

import com.jalmevex.networkingmodel.customer.loans.CreateLoanApplicationResponse
import unnamed.LoanListingDetailsPresenter

class CreateApplicationSuccess(private val presenter: LoanListingDetailsPresenter) :
    (CreateLoanApplicationResponse) -> Unit {
    override fun invoke(data: CreateLoanApplicationResponse) {
        // While confirmation is required, no application id is stored and no navigation happens.
        if (data.confirmationRequired) {
            presenter.view.renderConfirmation(
                data.commandId,
                data.payload,
                data.confirmationRecipient
            )
        } else {
            // This may be null when output is absent, and it is assigned before navigation runs.
            presenter.view.presenter.applicationId = data.output?.applicationId
            presenter.navigateAfterEligibilityCheck()
        }
    }
}
