/*
 * Declares ActionListener for choosing a PlanDuration, confirming or cancelling, and
 * ConfirmationActionListener, a BaseListener that receives confirmation outcomes and input text.
 */
package unnamed

public interface ActionListener {
   fun onItemChosen(plan: PlanDuration)
   fun onConfirm()
   fun onCancel()
}

interface ConfirmationActionListener : BaseListener {

    fun onCancelled()
    fun onConfirmed()
    fun onSkipped()
    fun onInputChanged(input: String)
}
