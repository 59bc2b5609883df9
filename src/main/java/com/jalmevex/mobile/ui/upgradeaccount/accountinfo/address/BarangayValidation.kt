/*
 * Gives the barangay field a single non-null rule. Its failure hooks are set by
 * BarangayValidationScope, which shares the same presenter.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.Validation

class BarangayValidation(private val presenter: AddressPresenter) : (Validation.Builder) -> Unit {
    override fun invoke(validationBuilder: Validation.Builder) {
        validationBuilder.run {
            rules(NotNull<Any?>(), scope = BarangayValidationScope(presenter))
        }
    }
}
