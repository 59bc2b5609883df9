/*
 * Callback for a LatestVerificationResponse. It stores the response status on the presenter's
 * customerVerificationProvider, then chooses a view action or a new verification from that
 * status's ordinal.
 */
package com.jalmevex.mobile.ui.upgradeaccount.init

import com.jalmevex.mobile.usecase.customerauth.CustomerSubGroupLocal
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.networkingmodel.customer.verification.LatestVerificationResponse
import unnamed.UpgradeVerificationPresenter

class ReadLatestStatusOnSuccess(private val presenter: UpgradeVerificationPresenter) :
    (LatestVerificationResponse) -> Unit {
    override fun invoke(response: LatestVerificationResponse) {
        presenter.customerVerificationProvider.let {
            it.status = response.status
        }
        // The cast throws ClassCastException for a user type other than CustomerUserType. That
        // happens after the status is stored, even for ordinals 0 and 1.
        val isRestrictedUser =
            (presenter.userTypeProvider.getUserType() as UserType.CustomerUserType).subGroup == CustomerSubGroupLocal.RESTRICTED
        // Branches follow the declaration order of the status values
        when (response.status.ordinal) {
            0 -> {
                presenter.view.setRefreshing(true)
            }
            1 -> presenter.view.scrollToTop()
            2 -> {
                // only restricted users get a new verification here
                if (isRestrictedUser) {
                    presenter.createVerification()
                }
            }
            // Unlike ordinal 2, ordinal 3 creates a verification for any user. Ordinals above 3
            // match no branch and do nothing.
            3 -> {
                presenter.createVerification()
            }
        }
    }
}
