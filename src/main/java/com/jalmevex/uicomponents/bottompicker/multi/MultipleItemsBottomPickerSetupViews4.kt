/*
 * Hides the picker's bottom sheet by setting its BottomSheetBehavior state to STATE_HIDDEN
 * whenever this no-argument callback runs.
 */
package com.jalmevex.uicomponents.bottompicker.multi

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class MultipleItemsBottomPickerSetupViews4(
    private val picker: MultipleItemsBottomPicker<*>
) : () -> Unit {

    override fun invoke() {
        picker.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }


}
