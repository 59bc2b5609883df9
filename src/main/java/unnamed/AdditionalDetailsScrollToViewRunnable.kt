/*
 * Smoothly scrolls the fragment's additional-details scroll view over 250 ms toward the given
 * view's top position.
 */
package unnamed

import android.view.View
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional.AdditionalDetailsFragment

class AdditionalDetailsScrollToViewRunnable(private val view: View, private val fragment: AdditionalDetailsFragment) : Runnable {

    override fun run() {
        val scrollView = fragment.binding.additionalScrollView
        val top = view.top
        // The horizontal delta returns the scroll to x = 0, and the vertical delta lands on
        // view.top; for example, top 600 and scrollY 200 scroll down by 400.
        scrollView.smoothScrollBy(0 - scrollView.scrollX, top - scrollView.scrollY, 250)
    }
}
