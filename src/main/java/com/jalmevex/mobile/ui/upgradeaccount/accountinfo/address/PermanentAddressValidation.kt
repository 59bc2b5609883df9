/*
 * Requires the permanent address value to be a non-blank string, and passes itself to
 * PermanentAddressRule so that rule can reach the presenter when the check fails.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.StringNotBlank
import com.jalmevex.uicomponents.validation.Validation

class PermanentAddressValidation(
    val presenter: AddressPresenter
) : (Validation.RuleBuilder) -> Unit {
    override fun invoke(builder: Validation.RuleBuilder) {
        builder.rules(arrayOf(StringNotBlank), PermanentAddressRule(this))
    }
}
