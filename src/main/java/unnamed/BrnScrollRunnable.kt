/*
 * A Runnable that smoothly scrolls the BrnFragment's scroll view vertically to the given view's
 * top coordinate, with no horizontal offset.
 */
package unnamed

import android.view.View
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.brn.BrnFragment

class BrnScrollRunnable(
    private val view: View,
    private val fragment: BrnFragment
) : Runnable {
    override fun run() {
        fragment.binding.brnScrollView.smoothScrollTo(0, view.top)
    }

}
