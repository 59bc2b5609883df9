package com.jalmevex.mobile.ui.loans.listingdetails

import unnamed.FixedPlan
import unnamed.LoanApplicationPresenter

class FetchLoanListingDetailsSuccess(private val presenter: LoanApplicationPresenter) :
    (FixedPlan) -> Unit {
    override fun invoke(data: FixedPlan) {
        // The plan is kept on the presenter before it is rendered.
        presenter.view.presenter.loanDetails = data
        presenter.view.showPlan(data)
    }
}
