/*
 * Passes text typed for one dynamic field straight to the builder's onFieldEntered, unchanged.
 */
package com.jalmevex.mobile.ui.bills.details

import unnamed.DynamicFieldModel
import unnamed.FieldViewBuilder

class BillFieldDrawerInputListener(
        private val builder: FieldViewBuilder,
        private val field: DynamicFieldModel) : (String) -> Unit {
    override fun invoke(fieldValue: String) {
        builder.onFieldEntered(field, fieldValue)
    }
}
