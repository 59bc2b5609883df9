/*
 * View contract for a payment products screen: loading, list and detail display, search, retry and
 * back handling.
 */
package unnamed

import com.jalmevex.mobile.domain.payments.PaymentProductModel

interface PaymentProductsView : SecretEntryView {
    fun trackScreenView()
    fun showLoading()
    fun showPaymentProductDetails(paymentProduct: PaymentProductModel)
    fun showPaymentProducts(paymentProducts: List<PaymentProductModel>)
    fun hideLoading()
    fun onRetry()
    fun onBackPressed()
    fun showContent()
    fun search(query: String)
}
