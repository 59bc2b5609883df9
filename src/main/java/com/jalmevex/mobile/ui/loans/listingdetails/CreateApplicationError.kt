/*
 * Error callback for creating a loan application that forwards any thrown error to the presenter's
 * error dispatcher.
 */
package com.jalmevex.mobile.ui.loans.listingdetails

import unnamed.LoanListingDetailsPresenter

class CreateApplicationError(private val presenter: LoanListingDetailsPresenter) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        presenter.errorDispatcher.handleError(t)
    }
}
