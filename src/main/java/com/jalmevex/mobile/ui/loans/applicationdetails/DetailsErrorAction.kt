/*
 * Forwards any error it receives to the presenter's error dispatcher, adding no handling of its
 * own.
 */
package com.jalmevex.mobile.ui.loans.applicationdetails

import unnamed.LoanLoanApplicationDetailsPresenter

class DetailsErrorAction(private val presenter: LoanLoanApplicationDetailsPresenter) {
    fun onError(throwable: Throwable) {
        presenter.errorDispatcher.handleError(throwable)
    }
}
