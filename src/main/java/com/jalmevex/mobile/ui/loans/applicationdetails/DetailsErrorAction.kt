package com.jalmevex.mobile.ui.loans.applicationdetails

import unnamed.LoanApplicationDetailsPresenter

class DetailsErrorAction(private val presenter: LoanApplicationDetailsPresenter) {
    /**
     * Every error goes to the presenter's shared dispatcher without local handling.
     */
    fun onError(throwable: Throwable) {
        presenter.errorDispatcher.handleError(throwable)
    }
}
