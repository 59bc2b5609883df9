/*
 * Success callback for the loan listing fetch that picks the screen state from the list it
 * receives.
 */
package com.jalmevex.mobile.ui.loans.listing

import unnamed.LoanListingModel
import unnamed.LoanSimulationPresenter

internal class FetchLoanListingSuccess(private val presenter: LoanSimulationPresenter) :
    (List<LoanListingModel>) -> Unit {
    override fun invoke(data: List<LoanListingModel>) {
        // An empty list shows the retry state and never reaches the categories or the content
        // view.
        if (data.isEmpty()) {
            presenter.view.showRetry()
        } else {
            presenter.view.showLoanCategories(data)
            presenter.view.showContent()
        }
    }
}
