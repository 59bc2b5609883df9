/*
 * Reports the bottom layout's height to the activity's heightSubject after a layout pass.
 */
package unnamed

import android.view.View
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity

class BottomLayoutHeightListener(private val activity: AccountInfoActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Unregistering before emitting makes this fire once; later layout changes emit nothing.
        view.removeOnLayoutChangeListener(this)
        activity.heightSubject.emit(activity.binding.bottomLayout.height)
    }
}
