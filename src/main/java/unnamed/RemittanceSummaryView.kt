/*
 * View contract for the remittance summary: loading, error, confirmation details, success, and
 * reading the payment form.
 */
package unnamed

interface RemittanceSummaryView {

	fun showLoading()

	fun showError()

	fun showConfirmation(reference: String, partner: RemittancePartnerModel, accountName: String, amount: String)

	fun getPaymentModel(): RemittanceFormModel

	fun showSuccess()

	fun hideContent()
}
