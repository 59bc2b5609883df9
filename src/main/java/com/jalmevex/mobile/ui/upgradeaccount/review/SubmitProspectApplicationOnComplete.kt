/*
 * Completion callback for the eKYC status submission that tells the presenter's view to show
 * confirmation.
 */
package com.jalmevex.mobile.ui.upgradeaccount.review

import unnamed.AccountInfoReviewPresenter

internal class SubmitProspectApplicationOnComplete(private val presenter: AccountInfoReviewPresenter) :
    () -> Unit {
    override fun invoke() {
        presenter.view.showConfirmation()
    }

}
