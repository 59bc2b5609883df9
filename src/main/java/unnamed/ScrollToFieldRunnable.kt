/*
 * Smoothly scrolls the fragment's scroll view so that the given field comes to its top.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

import com.jalmevex.mobile.ui.loans.additionaldetails.LoanAdditionalDetailsFragment

class ScrollToFieldRunnable(private val fragment: LoanAdditionalDetailsFragment,
                            private val view: View) : Runnable {

    override fun run() {
        val scrollView: ScrollView = fragment.binding.scrollView
        val container: LinearLayout = fragment.binding.dynamicFieldContainer
        // For a field placed in the container, its top is measured from the container, so adding
        // the container's top gives scroll coordinates: 40 plus 300 scrolls to 340.
        val extraSpacing = (container.top)
        scrollView.smoothScrollTo(0, view.top + extraSpacing)
    }
}
