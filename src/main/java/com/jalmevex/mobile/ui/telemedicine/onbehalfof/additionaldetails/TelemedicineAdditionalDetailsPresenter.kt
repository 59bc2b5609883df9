/*
 * Stores an occupation on the view's navigator and later checks that the stored value is not
 * blank, going back when the check passes and showing a dialog through the unless branch.
 */
package com.jalmevex.mobile.ui.telemedicine.onbehalfof.additionaldetails

import com.jalmevex.uicomponents.validation.StringNotBlank
import com.jalmevex.uicomponents.validation.Validation
import unnamed.ErrorView
import unnamed.TelemedicineAdditionalDetailsView
import unnamed.validate

/**
 * The presenter keeps no state of its own; the occupation lives on view.navigator, shared by both
 * overrides.
 */
class TelemedicineAdditionalDetailsPresenter(@JvmField val view: TelemedicineAdditionalDetailsView) : ErrorView {

    override fun showError(occupation: String) {
        view.clearInputWatchers()
        // hideLoading validates this same navigator field.
        view.navigator.occupation = occupation
    }

    override fun hideLoading() {
        // The occupation must not be blank before moving on
        validate {
            validateField(view.navigator.occupation){
                doIf(StringNotBlank.instance){
                    success { view.onBackPressed() }
                }
            }
            // This branch shows a dialog instead of navigating back.
            unless { view.showDialog() }
        }
    }
}
