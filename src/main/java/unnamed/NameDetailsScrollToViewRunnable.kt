/*
 * Runnable that smoothly scrolls the fragment's name scroll view to the given view's top offset
 * within its parent, with x fixed at zero.
 */
package unnamed

import android.view.View
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.name.WithdrawalRecipientNameDetailsFragment

class NameDetailsScrollToViewRunnable(
    private val view: View,
    private val fragment: WithdrawalRecipientNameDetailsFragment
) : Runnable {
    override fun run() {
        fragment.binding.nameScrollView
            .smoothScrollTo(0, view.top)
    }
}
