/*
 * RxJava consumer that runs on each emitted Unit. It finds the currently focused child of the
 * fragment's address field container and posts a ScrollToViewRunnable for that child to the
 * address scroll view.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.address.WithdrawalRecipientAddressDetailsFragment
import io.reactivex.functions.Consumer

class FocusedChildScroller(private val fragment: WithdrawalRecipientAddressDetailsFragment) : Consumer<Unit> {

    override fun accept(t: Unit) {
        val focusedChild = fragment.binding.addressFieldsContainer.focusedChild
        // When no child has focus, nothing is posted.
        focusedChild?.let {
            fragment.binding.addressScrollView.post(
                ScrollToViewRunnable(
                    it,
                    fragment
                )
            )
        }
    }
}
