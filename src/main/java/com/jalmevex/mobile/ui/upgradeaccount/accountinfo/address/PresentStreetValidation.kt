/*
 * Requires the present street to be a non-blank string; on failure PresentStreetRule's action
 * shows the street error and may record STREET.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.StringNotBlank
import com.jalmevex.uicomponents.validation.Validation

class PresentStreetValidation(
    val presenter: AddressPresenter
) : (Validation.RuleBuilder) -> Unit {
    override fun invoke(builder: Validation.RuleBuilder) {
        builder.rules(arrayOf(StringNotBlank), PresentStreetRule(this))
    }
}
