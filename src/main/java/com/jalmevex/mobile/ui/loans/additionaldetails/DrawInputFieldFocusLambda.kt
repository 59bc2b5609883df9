/*
 * A no-argument callback that, when invoked, passes its captured InputFieldView to the
 * focus-change listener given at construction.
 */
package com.jalmevex.mobile.ui.loans.additionaldetails

import com.jalmevex.uicomponents.inputfield.InputFieldView
import unnamed.LoanCustomField2
import unnamed.LoanFieldDrawer

class DrawInputFieldFocusLambda(
    private val inputField: InputFieldView,
    private val factory: LoanFieldDrawer,
    private val field: LoanCustomField2,
    private val focusChangeListener: (InputFieldView) -> Unit)
    : () -> Unit {
    override fun invoke() {
        focusChangeListener(inputField)
    }
}
