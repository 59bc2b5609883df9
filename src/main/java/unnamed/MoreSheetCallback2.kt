/*
 * Reacts to the picker's bottom sheet changing state. Dragging hides the more button and its
 * overlay. Collapsing shows them again according to showMoreButton and closes the keyboard. Hiding
 * dismisses the picker.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MoreSheetCallback2(val presenter: MultipleItemsBottomPicker<*>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) {
    }

    /**
     * Only three states are handled. Expanded, settling and any other state fall through and
     * change nothing.
     */
    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                // binding!! throws if the picker's binding is null when a state change arrives.
                presenter.binding!!.moreButton.hide()
                presenter.binding!!.moreOverlay.hide()
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                val width = if (presenter.showMoreButton) View.VISIBLE else View.GONE

                presenter.binding!!.moreButton.visibility = width
                presenter.binding!!.moreOverlay.visibility = width

                // When the picker has no context, the keyboard is left as it is.
                presenter.context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
                    ?.hideSoftInputFromWindow(presenter.binding!!.searchInput.windowToken, 0)
            }

            BottomSheetBehavior.STATE_HIDDEN -> presenter.dismiss()
        }
    }
}
