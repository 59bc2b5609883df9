/*
 * Mirrors a visibility callback onto the username fragment's bottom sheet. It sets VISIBLE when
 * not hidden and otherwise GONE, which also gives up its layout space.
 */
package unnamed

import android.view.View
import com.jalmevex.mobile.ui.username.UsernameFragment

class UsernameBottomSheetObserver(private val fragment: UsernameFragment) : VisibilityObserver {

    override fun onBottomSheetVisibilityChanged(hidden: Boolean) {
        fragment.requireBinding().bottomSheet.visibility = when {
            !hidden -> View.VISIBLE
            else -> View.GONE
        }
    }

}
