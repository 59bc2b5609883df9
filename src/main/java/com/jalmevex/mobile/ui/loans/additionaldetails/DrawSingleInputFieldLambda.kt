/*
 * Reports a single-select result as a list of at most one dictionary code for the captured field.
 */
package com.jalmevex.mobile.ui.loans.additionaldetails

import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.LoanCustomField2
import unnamed.LoanFieldDrawer

class DrawSingleInputFieldLambda(
    private val factory: LoanFieldDrawer,
    private val field: LoanCustomField2)
    : (CriteriaFilter<DictionaryModel>?) -> Unit {
    override fun invoke(option: CriteriaFilter<DictionaryModel>?) {
        val dictionary = option?.value
        // A null option, or a null value or code, yields an empty list rather than a list holding
        // null.
        factory.onFieldEntered(field, listOfNotNull(dictionary?.code))
    }
}
