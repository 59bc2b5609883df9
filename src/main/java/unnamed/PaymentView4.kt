/*
 * View contract, extending SecretEntryView, for showing a payment's details, loading, error,
 * success and receipt states, and navigating back.
 */
package unnamed

import com.jalmevex.mobile.domain.payments.PaymentModel

interface PaymentView4 : SecretEntryView {

    fun showPaymentDetails(paymentModel: PaymentModel)
    fun getPaymentModel(): PaymentModel?
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showSuccess()
    fun navigateBack()
    fun showReceipt(paymentModel: PaymentModel)
}
