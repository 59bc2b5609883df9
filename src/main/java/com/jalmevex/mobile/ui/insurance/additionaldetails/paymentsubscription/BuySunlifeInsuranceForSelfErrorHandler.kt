/*
 * Error callback that only delegates the Throwable, unchanged, to the presenter's error
 * dispatcher.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.paymentsubscription

import unnamed.PaymentSubscriptionPresenter

class BuySunlifeInsuranceForSelfErrorHandler (val presenter: PaymentSubscriptionPresenter) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.errorDispatcher.handleError(e)
    }
}
