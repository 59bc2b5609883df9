/*
 * Forwards any error from fetching loan applications to the presenter's error dispatcher.
 */
package com.jalmevex.mobile.ui.loans.loantypes.applications

import unnamed.LoanApplicationsPresenterImpl

class FetchLoanApplicationsErrorHandler(
    private val presenter: LoanApplicationsPresenterImpl
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.errorDispatcher.handleError(e)
    }
}
