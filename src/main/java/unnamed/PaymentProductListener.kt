package unnamed

import com.jalmevex.mobile.domain.payments.PaymentProductModel

interface PaymentProductListener {

    /**
     * Called with the payment product the user picked.
     */
    fun onPaymentProductSelected(model: PaymentProductModel)

}
