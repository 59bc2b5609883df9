/*
 * Steps of a listed loan's payment: form, the chosen loan's summary, success.
 */
package unnamed

interface LoanListingPresenterContract {

    fun showPaymentForm()

    fun hidePaymentForm()

    fun showPaymentSummary(loan: LoanListingModel)

    fun showPaymentSuccess()
}
