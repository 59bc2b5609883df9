/*
 * BaseView for a payment screen that shows a due date as a Long, a term count, an optional
 * reference, success or failure, and loading state, and takes user actions.
 */
package unnamed

interface PaymentView : BaseView {
   fun showDueDate(date: Long)
   fun showTermCount(term: Int)
   fun showReference(reference: String?)
   fun showSuccess()
   fun showFailure()
   fun showLoadingState()
   fun hideLoadingState()
   fun onConfirm()
   fun onCancel()
   fun onRetry()
   fun onContinue()
}
