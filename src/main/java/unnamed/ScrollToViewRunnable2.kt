/*
 * Smoothly scrolls the fragment's contact scroll view to the given view's top. view.top is
 * measured from that view's own parent, not from the scroll view.
 */
package unnamed

import android.view.View
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.contact.WithdrawalRecipientContactDetailsFragment

class  ScrollToViewRunnable2( val view : View, val fragment: WithdrawalRecipientContactDetailsFragment) : Runnable
{
    override fun run()
    {
        fragment.binding.contactScrollView.smoothScrollTo(0, view.top)
    }
}
