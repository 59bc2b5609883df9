/*
 * Error callback for the loan listing fetch that forwards any thrown error to the presenter's
 * error dispatcher.
 */
package com.jalmevex.mobile.ui.loans.listing

import unnamed.LoanSimulationPresenter

internal class FetchLoanListingError(private val presenter: LoanSimulationPresenter) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        presenter.errorDispatcher.handleError(t)
    }
}
