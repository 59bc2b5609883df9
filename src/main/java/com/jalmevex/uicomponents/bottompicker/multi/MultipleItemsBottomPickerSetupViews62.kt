/*
 * Collapses the given picker's sheet whenever this no-argument callback is invoked.
 */
package com.jalmevex.uicomponents.bottompicker.multi

internal class MultipleItemsBottomPickerSetupViews62(
    private val picker: MultipleItemsBottomPicker<*>
) : () -> Unit {

    override fun invoke() {
        picker.apply {
            collapseSheet()
        }
    }


}
