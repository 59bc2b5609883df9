/*
 * Supplies one shared function object that takes any selectable model and ignores it.
 */
package com.jalmevex.uicomponents.bottompicker.multi

import com.jalmevex.uicomponents.bottompicker.SelectableTypeModel

// Default click listener of the adapter: does nothing.
internal class MultipleBottomPickerRecyclerAdapterOnClickListener1
    : (SelectableTypeModel<*>) -> Unit {

    override fun invoke(it: SelectableTypeModel<*>) {
    }

    companion object {
        /**
         * It holds no state, so a single instance can be reused for every adapter.
         */
        val instance = MultipleBottomPickerRecyclerAdapterOnClickListener1()
    }

}
