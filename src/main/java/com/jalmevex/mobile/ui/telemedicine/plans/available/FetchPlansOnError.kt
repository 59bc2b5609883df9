/*
 * Callback object that passes any Throwable it receives to the presenter's error dispatcher.
 */
package com.jalmevex.mobile.ui.telemedicine.plans.available

import com.jalmevex.mobile.errors.ErrorDispatcher
import unnamed.AvailablePlansPresenter

internal class FetchPlansOnError(private val presenter: AvailablePlansPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.errorDispatcher.handleError(error)
    }
}
