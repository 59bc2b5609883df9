/*
 * Smoothly scrolls the institution screen's document scroll view so it reaches the given view's
 * top offset, with no horizontal move.
 */
package unnamed

import android.view.View

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.institution.InstitutionFragment

class InstitutionScrollTask(
    private val view: View,
    private val fragment: InstitutionFragment
) : Runnable {
    override fun run() {
        fragment.binding.documentScrollView.smoothScrollTo(0, view.top)
    }
}
