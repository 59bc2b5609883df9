package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.brn.BrnFragment
import io.reactivex.functions.Consumer

/**
 * Consumer that scrolls to the focused child of the BRN container
 */
class BrnFocusConsumer<T>(
    private val brnFragment: BrnFragment
) : Consumer<T> {
    /**
     * The emitted value is ignored; only the current focus matters.
     */
    override fun accept(t: T) {
        val binding = brnFragment.binding
        val focusedView = binding.brnContainer.focusedChild
        
        // Only scroll if there is a focused view
        focusedView?.let {
            // Posted rather than run here, so the scroll happens on a later turn of the scroll
            // view's message queue.
            brnFragment.binding.brnScrollView.post(
                BrnScrollRunnable(
                    view = it,
                    fragment = brnFragment
                )
            )
        }
    }
}
