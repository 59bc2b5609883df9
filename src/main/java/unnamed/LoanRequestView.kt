/*
 * Loan request view contract that adds a request-sent callback to BaseView.
 */
package unnamed

interface LoanRequestView : BaseView {
    fun showRequestSent()
}
