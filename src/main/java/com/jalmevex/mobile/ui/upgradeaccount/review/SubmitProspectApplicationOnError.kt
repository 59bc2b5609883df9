/*
 * Error callback for the eKYC status submission that hands the Throwable unchanged to the
 * presenter's error dispatcher.
 */
package com.jalmevex.mobile.ui.upgradeaccount.review

import unnamed.AccountInfoReviewPresenter

internal class SubmitProspectApplicationOnError(private val presenter: AccountInfoReviewPresenter) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.errorDispatcher.handleError(error)
    }

}
