/*
 * Success callback for creating a loan application. It either asks the view to confirm the command
 * or stores the application id and navigates on.
 */
package com.jalmevex.mobile.ui.loans.listingdetails

import com.jalmevex.networkingmodel.customer.loans.CreateLoanApplicationResponse
import unnamed.LoanListingDetailsPresenter
import unnamed.showConfirmation

class CreateApplicationSuccess(private val presenter: LoanListingDetailsPresenter) :
    (CreateLoanApplicationResponse) -> Unit {
    override fun invoke(data: CreateLoanApplicationResponse) {
        // When confirmation is required, the view receives the command id, payload and recipient,
        // and this callback does not navigate.
        if (data.confirmationRequired) {
            presenter.view.showConfirmation(
                data.commandId,
                data.payload,
                data.confirmationRecipient
            )
        } else {
            // A null output stores a null applicationId; the id is set before navigation is
            // triggered.
            presenter.view.viewModel.applicationId = data.output?.applicationId
            presenter.navigateAfterEligibilityCheck()
        }
    }
}
