/*
 * For each Unit it receives, posts a LoanPreselectionScrollTask with the container's focused child
 * to the fragment's scroll view; when no child has focus it does nothing.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.loanpreselection.LoanPreselectionFragment
import io.reactivex.functions.Consumer

class FocusRestoreConsumer<T>(
    private val fragment: LoanPreselectionFragment
) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        fragment.binding.container.focusedChild?.let { focused ->
            fragment.binding.rootScrollView.post(
                LoanPreselectionScrollTask(focused, fragment)
            )
        }
    }
}
