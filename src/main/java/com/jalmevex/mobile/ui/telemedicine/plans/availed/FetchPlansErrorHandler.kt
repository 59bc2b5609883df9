/*
 * Function object that forwards each fetch error to the given presenter's error dispatcher.
 */
package com.jalmevex.mobile.ui.telemedicine.plans.availed

import unnamed.AvailedPlansPresenterImpl

class FetchPlansErrorHandler(private val presenter: AvailedPlansPresenterImpl) : (Throwable)->Unit {
    override fun invoke(error: Throwable) {
        presenter.errorDispatcher.handleError(error)
    }
}
