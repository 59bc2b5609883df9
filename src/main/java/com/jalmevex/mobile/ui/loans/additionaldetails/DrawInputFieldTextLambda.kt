/*
 * Turns typed text into a field entry: each call hands the text to the LoanFieldDrawer as the
 * value of the captured field.
 */
package com.jalmevex.mobile.ui.loans.additionaldetails

import com.jalmevex.uicomponents.inputfield.InputFieldView
import unnamed.LoanCustomField2
import unnamed.LoanFieldDrawer

class DrawInputFieldTextLambda(
    private val factory: LoanFieldDrawer,
    private val field: LoanCustomField2,
    private val focusChangeListener: (InputFieldView) -> Unit
)
    : (String) -> Unit {
    override fun invoke(text: String) {
        // The text is never null here, so the list always holds exactly one item, even when the
        // text is empty.
        factory.onFieldEntered(field, listOfNotNull(text))
    }
}
