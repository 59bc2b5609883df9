/*
 * Error callback for username retrieval that passes every thrown error to the presenter's error
 * dispatcher.
 */
package com.jalmevex.mobile.ui.accountrecovery.confirmationtype

import unnamed.ConfirmationTypePresenter

class ProceedUsernameRetrieveOnError(private val presenter: ConfirmationTypePresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.errorDispatcher.handleError(error)
    }
}
