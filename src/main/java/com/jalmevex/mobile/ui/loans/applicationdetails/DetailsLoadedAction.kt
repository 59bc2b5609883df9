package com.jalmevex.mobile.ui.loans.applicationdetails

import com.jalmevex.mobile.domain.loans.LoanApplicationModel
import unnamed.LoanApplicationDetails
import unnamed.LoanApplicationDetailsPresenter

class DetailsLoadedAction(
    private val presenter: LoanApplicationDetailsPresenter,
    private val loan: LoanApplicationModel
) {
    /**
     * The first element fills the summary alongside the loan, and the second becomes the document
     * list.
     */
    fun onDetailsLoaded(detailsPair: Pair<LoanApplicationDetails, List<*>>) {
        presenter.view.showLoanSummary(loan, detailsPair.first)
        presenter.view.showDocuments(detailsPair.second)
    }
}
