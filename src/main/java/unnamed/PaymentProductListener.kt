package unnamed

import com.jalmevex.mobile.domain.payments.PaymentProductModel

/** The product tabs' name for the listener that their host implements. */
typealias ProductListener = PaymentProductListener

interface PaymentProductListener {

    /**
     * Called with the payment product the user picked.
     */
    fun onPaymentProductSelected(model: PaymentProductModel)

    /** What the product tabs call when a product is tapped. */
    fun productClicked(model: PaymentProductModel) = onPaymentProductSelected(model)
}
