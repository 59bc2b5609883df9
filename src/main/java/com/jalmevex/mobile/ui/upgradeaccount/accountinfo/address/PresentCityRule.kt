/*
 * Registers PresentCityAction as the failure step, passing itself so the action reaches the
 * presenter through outer.outer.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.Validation

class PresentCityRule(
    val outer: PresentCityValidation
) : (Validation.FailureBuilder) -> Unit {
    override fun invoke(builder: Validation.FailureBuilder) {
        builder.onFailure(PresentCityAction(this))
    }
}
