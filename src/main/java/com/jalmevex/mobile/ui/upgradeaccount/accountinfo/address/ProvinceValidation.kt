/*
 * Gives the province field a single non-null rule. Failures are handled by
 * ProvinceValidationScope, which uses the same presenter.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.Validation

class ProvinceValidation(private val presenter: AddressPresenter) : (Validation.Builder) -> Unit {
    override fun invoke(validationBuilder: Validation.Builder) {
        validationBuilder.run {
            rules(NotNull<Any?>(), scope = ProvinceValidationScope(presenter))
        }
    }
}
