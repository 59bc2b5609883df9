/*
 * Shows one fixed loan application on the presenter's view once its product details and list of
 * strings have loaded.
 */
package com.jalmevex.mobile.ui.loans.applicationdetails

import com.jalmevex.mobile.domain.loans.LoanApplicationModel
import unnamed.LoanProductDetailsModel
import unnamed.LoanLoanApplicationDetailsPresenter

class DetailsLoadedAction(
    private val presenter: LoanLoanApplicationDetailsPresenter,
    private val loan: LoanApplicationModel
) {
    /**
     * The pair's first item goes with the stored loan into the summary, and the second goes to
     * showDocuments, summary first.
     */
    fun onDetailsLoaded(detailsPair: Pair<LoanProductDetailsModel, List<String>>) {
        presenter.view.showLoanSummary(loan, detailsPair.first)
        presenter.view.showDocuments(detailsPair.second)
    }
}
