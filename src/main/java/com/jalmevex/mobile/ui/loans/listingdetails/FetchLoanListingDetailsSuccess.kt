package com.jalmevex.mobile.ui.loans.listingdetails

import unnamed.LoanProductDetailsModel
import unnamed.LoanListingDetailsPresenter

class FetchLoanListingDetailsSuccess(private val presenter: LoanListingDetailsPresenter) :
    (LoanProductDetailsModel) -> Unit {
    override fun invoke(data: LoanProductDetailsModel) {
        // The plan is kept on the presenter before it is rendered.
        presenter.view.presenter.loanDetails = data
        presenter.view.showPlan(data)
    }
}
