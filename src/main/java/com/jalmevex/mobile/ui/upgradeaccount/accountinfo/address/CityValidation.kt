/*
 * Gives the city field a single non-null rule. A failure is handled through CityValidationScope,
 * which is bound to this presenter.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.Validation

class CityValidation(private val presenter: AddressPresenter) : (Validation.Builder) -> Unit {
    override fun invoke(validationBuilder: Validation.Builder) {
        validationBuilder.run {
            rules(NotNull<Any?>(), scope = CityValidationScope(presenter))
        }
    }
}
