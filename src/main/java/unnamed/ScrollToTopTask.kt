/*
 * Runnable that smoothly scrolls the fragment's scroll view vertically to the given view's top
 * offset.
 */
package unnamed

import android.view.View

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address.AddressFragment

internal class ScrollToTopTask constructor(private val view: View, private val fragment: AddressFragment) : Runnable {
    override fun run() {
        fragment.binding.scrollView.smoothScrollTo(0, view.top)
    }
}
