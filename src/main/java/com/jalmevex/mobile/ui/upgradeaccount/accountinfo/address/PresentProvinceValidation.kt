/*
 * Requires the present province to be non-null; on failure PresentProvinceRule's action shows the
 * province error and may record PROVINCE.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.Validation

class PresentProvinceValidation(
    val presenter: AddressPresenter
) : (Validation.RuleBuilder) -> Unit {
    override fun invoke(builder: Validation.RuleBuilder) {
        builder.rules(arrayOf(NotNull()), PresentProvinceRule(this))
    }
}
