/*
 * On each emission, posts a scroll runnable for the name container's focused child to the scroll
 * view, and does nothing when no field has focus.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.name.WithdrawalRecipientNameDetailsFragment
import io.reactivex.functions.Consumer

/**
 * Scrolls the currently focused name field into view.
 */
class RecipientNameFocusConsumer<T>(private val fragment: WithdrawalRecipientNameDetailsFragment) :
    Consumer<T> {
    override fun accept(t: T) {
        fragment.binding.nameFieldsContainer.focusedChild?.let { view ->
            fragment.binding.nameScrollView.post(NameDetailsScrollToViewRunnable(view, fragment))
        }
    }
}
