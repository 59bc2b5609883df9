/*
 * Acts as a callback that passes any Throwable it receives straight on to the presenter's error
 * dispatcher.
 */
package com.jalmevex.mobile.ui.insurance.details

import unnamed.InsuranceDetailsPresenter

class FetchDetailsErrorHandler(
    private val presenter: InsuranceDetailsPresenter
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        presenter.errorDispatcher.handleError(t)
    }
}
