package com.jalmevex.mobile.ui.loans.additionaldetails

import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.LoanCustomField2
import unnamed.LoanFieldDrawer

class DrawSingleInputFieldLambda(
    private val factory: LoanFieldDrawer,
    private val field: LoanCustomField2)
    : (CriteriaFilter?) -> Unit {
    override fun invoke(option: CriteriaFilter?) {
        // A null option, value or code gives an empty list; a value that is not a DictionaryModel
        // throws.
        val dictionary = option?.value as DictionaryModel?
        factory.onFieldEntered(field, listOfNotNull(dictionary?.code))
    }
}
