/*
 * Screen contract for a loan's details. The presenter drives progress, the empty state and message
 * dialogs through it, and fills each document section: fees, repayment schedule, payment amount,
 * early repayment and payment confirmation.
 */
package unnamed

/**
 * Loan details screen contract; any implementer must also satisfy both BaseView and BaseOtpView.
 */
interface LoanDetailsView : BaseView, BaseOtpView {
    fun findFeeIndex(s: kotlin.String): Int
    fun showFeeDetails(feeDetails: LoanDocumentModel)
    fun showMessageDialog(title: String, message: String)
    fun showRepaymentSchedule(repaymentSchedule: LoanDocumentModel)
    fun showPaymentAmount(paymentAmount: LoanDocumentModel, buttonLabel: Long)
    fun showEarlyRepayment(earlyRepayment: LoanDocumentModel)
    fun showEmptyState()
    fun hideProgress()
    fun showFeeList(feeList: List<LoanDocumentModel>)
    fun showProgress()
    /**
     * The return is nullable, so callers must handle having no LoanFormState.
     */
    fun getPresenterState(): LoanFormState?
    fun navigateBack()
    fun showPaymentConfirmation(returnedLoanDocument: LoanDocumentModel, accountRef: String, buttonLabel: Long)
}
