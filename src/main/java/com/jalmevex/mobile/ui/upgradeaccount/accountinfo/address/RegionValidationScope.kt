/*
 * Hooks a RegionAction onto the region rule's failure, so each failed check updates the view and
 * pendingFields.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.Validation

class RegionValidationScope(
    private val presenter: AddressPresenter
) : (Validation.RuleScope<Any?>) -> Unit {
    override fun invoke(validationBuilder: Validation.RuleScope<Any?>) {
        validationBuilder.run {
            onInvalid(RegionAction(presenter))
        }
    }
}
