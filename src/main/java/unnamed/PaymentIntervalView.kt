/*
 * Screen contract for choosing a payment interval: loading, error, empty and success states, a
 * per-interval amount lookup, and navigation callbacks.
 */
package unnamed

import com.jalmevex.networkingmodel.telemedicine.PaymentInterval

interface PaymentIntervalView : OtpCallback {
    fun showError()
    fun refresh()
    fun showSuccess()
    fun showEmptyState()
    fun showLoading()
    fun hideLoading()
    fun getAmountForInterval(paymentInterval: PaymentInterval): Double
    fun onCancel()
    fun onBack()
    fun onContinue()
}
