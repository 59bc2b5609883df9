/*
 * Callback that takes a CreateVerificationResponse, ignores its contents and only calls
 * setRefreshing(true) on the presenter's view.
 */
package com.jalmevex.mobile.ui.upgradeaccount.init

import com.jalmevex.networkingmodel.customer.verification.CreateVerificationResponse
import unnamed.UpgradeVerificationPresenter

class CreateVerificationOnSuccess(private val presenter: UpgradeVerificationPresenter) :
    (CreateVerificationResponse) -> Unit {
    override fun invoke(response: CreateVerificationResponse) {
        presenter.view.setRefreshing(true)
    }
}
