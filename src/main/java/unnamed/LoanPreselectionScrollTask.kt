/*
 * Smoothly scrolls the loan preselection screen's root scroll view so it reaches the given view's
 * top offset, with no horizontal move.
 */
package unnamed

import android.view.View

import com.jalmevex.mobile.ui.loans.loanpreselection.LoanPreselectionFragment

class LoanPreselectionScrollTask(
    private val view: View,
    private val fragment: LoanPreselectionFragment
) : Runnable {
    override fun run() {
        fragment.binding.rootScrollView.smoothScrollTo(0, view.top)
    }
}
