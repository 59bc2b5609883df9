/*
 * Collapses the given picker's sheet each time it is called as a no-argument callback.
 */
package com.jalmevex.uicomponents.bottompicker.multi

internal class MultipleItemsBottomPickerSetupViews3(
    private val picker: MultipleItemsBottomPicker<*>
) : () -> Unit {

    override fun invoke() {
        picker.apply {
            collapseSheet()
        }
    }
}
