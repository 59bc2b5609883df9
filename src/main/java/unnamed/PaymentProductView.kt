/*
 * View contract for a payment product flow: its start, processing and done states, the product,
 * its reference and the payment result.
 */
package unnamed

import com.jalmevex.mobile.domain.payments.PaymentProductModel

interface PaymentProductView : BaseListener {
  fun showReference(reference: String)
  fun showProcessing()
  fun showDone()
  fun showStart()
  fun hideStart()
  fun showProduct(product: PaymentProductModel)
  fun showPaymentResult(contactModel: ContactModel)
}
