/*
 * On each Unit event, finds the child that holds focus in the loan additional-details dynamic
 * field container and posts a ScrollToFieldRunnable for it onto the scroll view.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.additionaldetails.LoanAdditionalDetailsFragment
import io.reactivex.functions.Consumer

class FocusedChildScrollConsumer<T>(private val fragment: LoanAdditionalDetailsFragment) :
    Consumer<Unit> {
    override fun accept(it: Unit) {
        val view = fragment.binding.dynamicFieldContainer.focusedChild

        // Nothing is posted when no child has focus.
        view?.let { v ->
            fragment.binding.scrollView.post(
                ScrollToFieldRunnable(fragment, v)
            )
        }
    }
}
