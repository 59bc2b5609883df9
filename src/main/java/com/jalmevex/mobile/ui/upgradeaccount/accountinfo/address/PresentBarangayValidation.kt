/*
 * Adds a not-null check for the present barangay, with PresentBarangayRule handling failure, and
 * the check depends on the user type read when the builder runs.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.Validation

class PresentBarangayValidation(
    val presenter: AddressPresenter
) : (Validation.RuleBuilder) -> Unit {
    override fun invoke(builder: Validation.RuleBuilder) {
        // The barangay is only required for prospect users
        if (presenter.userTypeProvider.getUserType() is UserType.ProspectUserType) {
            // For any other user type no rule is added, so the barangay can never fail or set
            // pendingFields to BARANGAY.
            builder.rules(arrayOf(NotNull()), PresentBarangayRule(this))
        }
    }
}
