/*
 * Checks the present code with StringLengthBetween(3, 4); a failing value goes to PresentCodeRule,
 * which shows the code error and may record CODE.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.Validation

class PresentCodeValidation(
    val presenter: AddressPresenter
) : (Validation.RuleBuilder) -> Unit {
    override fun invoke(builder: Validation.RuleBuilder) {
        builder.rules(arrayOf(StringLengthBetween(3, 4)), PresentCodeRule(this))
    }
}
