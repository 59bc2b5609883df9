/*
 * Passes each text it receives straight to the search method of the picker's adapter.
 */
package com.jalmevex.uicomponents.bottompicker.multi

internal class MultipleItemsBottomPickerSetupViews61(
    private val picker: MultipleItemsBottomPicker<*>
) : (String) -> Unit {

    override fun invoke(text: String) {
        picker.adapter.search(text)
    }
}
