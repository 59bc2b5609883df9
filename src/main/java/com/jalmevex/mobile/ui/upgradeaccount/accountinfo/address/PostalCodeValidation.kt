/*
 * Limits the postal code to a string length bounded by 3 and 4. A value that breaks the limit
 * triggers the actions from PostalCodeValidationScope.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.Validation

class PostalCodeValidation(private val presenter: AddressPresenter) : (Validation.Builder) -> Unit {
    override fun invoke(validationBuilder: Validation.Builder) {
        validationBuilder.run {
            // Whether the bounds are inclusive, and how null or non-text input is treated, is
            // decided by StringLengthBetween, not here.
            rules(
                StringLengthBetween(
                    3,
                    4
                ),
                scope = PostalCodeValidationScope(presenter)
            )
        }
    }
}
