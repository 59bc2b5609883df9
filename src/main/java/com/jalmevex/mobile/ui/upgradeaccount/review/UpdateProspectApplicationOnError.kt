/*
 * Error callback that passes a Throwable unchanged to the presenter's error dispatcher.
 */
package com.jalmevex.mobile.ui.upgradeaccount.review

import unnamed.AccountInfoReviewPresenter

internal class UpdateProspectApplicationOnError(private val presenter: AccountInfoReviewPresenter) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.errorDispatcher.handleError(error)
    }
}
