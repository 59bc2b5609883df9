/*
 * Reacts to a single-item picker's bottom sheet states by updating its 'more' button, overlay and
 * keyboard or by dismissing it; other states and all slide events are ignored.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import com.jalmevex.uicomponents.bottompicker.SingleItemBottomPicker
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MoreSheetCallback(val picker: SingleItemBottomPicker<*>) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * The suppression lets this when cover only three of the sheet's state constants.
     */
    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // Make the 'more' button invisible
            BottomSheetBehavior.STATE_DRAGGING -> {
                // Requires the picker's binding to be set; the !! throws a NullPointerException
                // otherwise.
                picker.binding!!.moreButton.invisible()
                picker.binding!!.moreOverlay.invisible()
            }

            // Restore the 'more' button according to showMoreButton and hide the keyboard
            BottomSheetBehavior.STATE_COLLAPSED -> {
                picker.binding!!.moreButton.visibleOrGone(picker.showMoreButton)
                picker.binding!!.moreOverlay.visibleOrGone(picker.showMoreButton)
                picker.hideKeyboard()
            }

            // Dismiss with swipe down
            BottomSheetBehavior.STATE_HIDDEN -> {
                picker.dismiss()
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
