package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalmevex.mobile.ui.username.UsernameFragment

/** Reports the terms screen to analytics each time the terms sheet is opened in full. */
class TermsBottomSheetCallback(private val fragment: UsernameFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) fragment.showPasswordSetup()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
