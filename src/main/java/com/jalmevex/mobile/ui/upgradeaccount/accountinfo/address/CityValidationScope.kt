/*
 * Hooks a CityAction onto the city rule's failure, so each failed check reaches the view and
 * pendingFields.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.Validation

class CityValidationScope(
    private val presenter: AddressPresenter
) : (Validation.RuleScope<Any?>) -> Unit {
    override fun invoke(validationBuilder: Validation.RuleScope<Any?>) {
        validationBuilder.run {
            onInvalid(CityAction(presenter))
        }
    }
}
