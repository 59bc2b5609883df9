/*
 * Failure step of the permanent-address check: when its rules fail, it registers a StreetAction
 * built from the validation's presenter.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.Validation

class PermanentAddressRule(
    val outer: PermanentAddressValidation
) : (Validation.FailureBuilder) -> Unit {
    override fun invoke(builder: Validation.FailureBuilder) {
        builder.onFailure(StreetAction(outer.presenter))
    }
}
