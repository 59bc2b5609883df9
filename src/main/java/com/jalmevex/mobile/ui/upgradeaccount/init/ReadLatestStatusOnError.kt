/*
 * Function object that passes any Throwable it receives to the presenter's errorDispatcher and
 * does nothing else.
 */
package com.jalmevex.mobile.ui.upgradeaccount.init

import unnamed.UpgradeVerificationPresenter

class ReadLatestStatusOnError(private val presenter: UpgradeVerificationPresenter) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        presenter.errorDispatcher.handleError(t)
    }
}
