/*
 * Passes a dropdown pick for one dynamic field to the builder as that field's entered text.
 */
package com.jalmevex.mobile.ui.bills.details

import unnamed.DynamicFieldModel
import unnamed.FieldViewBuilder
import unnamed.SelectableListItem

class BillFieldDrawerDropdownListener(
        private val builder: FieldViewBuilder,
        private val field: DynamicFieldModel) : (SelectableListItem?) -> Unit {
    override fun invoke(fieldValue: SelectableListItem?) {
        // A null item or a null id is passed on as null.
        builder.onFieldEntered(field, fieldValue?.id?.toString())
    }
}
