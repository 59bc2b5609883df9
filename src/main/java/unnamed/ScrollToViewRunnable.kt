/*
 * Smoothly scrolls the fragment's address scroll view vertically to the given view's top offset,
 * keeping the horizontal position at zero.
 */
package unnamed

import android.view.View

import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.address.WithdrawalRecipientAddressDetailsFragment

internal class ScrollToViewRunnable(
    private val view: View,
    private val fragment: WithdrawalRecipientAddressDetailsFragment
) : Runnable {
    override fun run() {
        fragment.binding.addressScrollView.smoothScrollTo(0, view.top)
    }
}
