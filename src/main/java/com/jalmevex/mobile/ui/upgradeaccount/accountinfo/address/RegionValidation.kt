/*
 * Gives the region field a single non-null rule. A failure runs the actions from
 * RegionValidationScope, bound to this presenter.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.Validation

class RegionValidation(private val presenter: AddressPresenter) : (Validation.Builder) -> Unit {
    override fun invoke(validationBuilder: Validation.Builder) {
        validationBuilder.run {
            rules(NotNull<Any?>(), scope = RegionValidationScope(presenter))
        }
    }
}
