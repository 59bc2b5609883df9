/*
 * Requires the present city to be non-null; on failure PresentCityRule's action shows the city
 * error and sets pendingFields to CITY if it is still null.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.Validation

class PresentCityValidation(
    val presenter: AddressPresenter
) : (Validation.RuleBuilder) -> Unit {
    override fun invoke(builder: Validation.RuleBuilder) {
        builder.rules(arrayOf(NotNull()), PresentCityRule(this))
    }
}
