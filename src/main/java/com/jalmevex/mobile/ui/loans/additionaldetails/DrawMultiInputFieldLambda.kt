/*
 * Reports a multi-select result by sending the codes of all chosen dictionary options, in list
 * order, as the captured field's values.
 */
package com.jalmevex.mobile.ui.loans.additionaldetails

import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.LoanCustomField2
import unnamed.LoanFieldDrawer

class DrawMultiInputFieldLambda(
    private val factory: LoanFieldDrawer,
    private val field: LoanCustomField2)
    : (List<CriteriaFilter<DictionaryModel>>) -> Unit {
    override fun invoke(options: List<CriteriaFilter<DictionaryModel>>) {
        // An empty selection sends an empty list.
        factory.onFieldEntered(field, options.map { it.value.code })
    }
}
