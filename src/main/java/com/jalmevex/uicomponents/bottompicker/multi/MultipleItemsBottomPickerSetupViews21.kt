/*
 * Passes a picked model on to the picker's onSelected callback, if one is set. The unchecked casts
 * let the star-projected picker take the item as Any?.
 */
package com.jalmevex.uicomponents.bottompicker.multi

import com.jalmevex.uicomponents.bottompicker.SelectableTypeModel

internal class MultipleItemsBottomPickerSetupViews21(private val receiver: MultipleItemsBottomPicker<*>?) :
    (SelectableTypeModel<*>) -> Unit {

    override fun invoke(p0: SelectableTypeModel<*>) {
        @Suppress("UNCHECKED_CAST")
        val item = p0 as SelectableTypeModel<Any?>
        @Suppress("UNCHECKED_CAST")
        (this.receiver as MultipleItemsBottomPicker<Any?>).onSelected?.invoke(item)
    }
}
