/*
 * Contract for a payment details screen: errors, refresh, payment state and plan details.
 */
package unnamed

interface PaymentDetailsView {
    fun showError(message: String)
    fun refresh()
    val paymentState: TelemedicineSummaryViewModel
    fun showPaymentDetails(
        selectedPlanModel: TelemedicinePlanModel,
        referralCode: String
    )
}
