package unnamed

import com.jalmevex.mobile.domain.payments.PaymentModel

/**
 * The bill payment receipt as its presenter drives it.
 */
interface PaymentSuccessView : BaseView {
    val paymentModel: PaymentModel
    fun showReceipt(paymentModel: PaymentModel)
    fun showPaymentDetails(paymentModel: PaymentModel)
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showSuccess()
    fun navigateBack()
}
