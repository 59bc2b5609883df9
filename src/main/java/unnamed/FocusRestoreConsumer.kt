package unnamed

import com.jalmevex.mobile.ui.loans.loanpreselection.LoanPreselectionFragment

class FocusRestoreConsumer<T>(
    private val fragment: LoanPreselectionFragment
) : xa8<he8> {
    override fun accept(unit: he8) {
        // The scroll is posted to run later. Nothing happens when no child of the container has
        // focus.
        fragment.binding.container.focusedChild?.let { focused ->
            fragment.binding.scrollView.post(
                LoanPreselectionScrollTask(focused, fragment)
            )
        }
    }
}
