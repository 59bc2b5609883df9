package com.jalmevex.uicomponents.bottompicker.multi

import com.jalmevex.uicomponents.bottompicker.SelectableTypeModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MultipleItemsBottomPickerSetupViews21(picker: MultipleItemsBottomPicker<*>?) :
    FunctionReferenceImpl(1, picker, MultipleItemsBottomPicker::class.java, "onItemClick", "onItemClick(Lcom/jalmevex/uicomponents/bottompicker/SelectableTypeModel;)V", 0),
    (SelectableTypeModel<*>) -> Unit {

    /**
     * Forwards the clicked item to the picker's onSelected callback; when onSelected is null the
     * click is dropped.
     */
    override fun invoke(p0: SelectableTypeModel<*>) {
        @Suppress("UNCHECKED_CAST")
        val item = p0 as SelectableTypeModel<Any?>
        @Suppress("UNCHECKED_CAST")
        (this.receiver as MultipleItemsBottomPicker<Any?>).onSelected?.invoke(item)
    }
}
