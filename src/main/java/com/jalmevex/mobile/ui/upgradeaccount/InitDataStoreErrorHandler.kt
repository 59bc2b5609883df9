/*
 * Adapts the presenter's error dispatcher to a plain function type, so any Throwable passed in
 * reaches handleError.
 */
package com.jalmevex.mobile.ui.upgradeaccount

import unnamed.AccountInfoPresenter

class InitDataStoreErrorHandler(private val presenter: AccountInfoPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.errorDispatcher.handleError(e)
    }
}
