/*
 * When fired, it takes the child of the contact scroll view that currently holds focus and posts
 * ScrollToViewRunnable2 for it to that scroll view's queue. If no child has focus, nothing
 * happens.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.contact.WithdrawalRecipientContactDetailsFragment
import io.reactivex.functions.Consumer

class ContactDetailsFocusedChildScroller<T>(val fragment: WithdrawalRecipientContactDetailsFragment) : Consumer<T> {
    override fun accept(t: T) {
        val focusedChild = fragment.binding.contactScrollView.focusedChild
        focusedChild?.let {
            fragment.binding.contactScrollView.post(ScrollToViewRunnable2(
                focusedChild, fragment))
        }
    }
}
