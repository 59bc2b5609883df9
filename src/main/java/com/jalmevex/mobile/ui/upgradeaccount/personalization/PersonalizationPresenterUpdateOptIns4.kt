/*
 * Error callback that passes any Throwable it receives to the presenter's error dispatcher,
 * leaving handling to ErrorDispatcher.handleError.
 */
package com.jalmevex.mobile.ui.upgradeaccount.personalization

import com.jalmevex.mobile.errors.ErrorDispatcher
import unnamed.PersonalizationOptInPresenter

class PersonalizationPresenterUpdateOptIns4(
        private val presenter: PersonalizationOptInPresenter
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val errorDispatcher: ErrorDispatcher = presenter.errorDispatcher
        errorDispatcher.handleError(e)
    }
}
