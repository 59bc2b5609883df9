package unnamed

import com.jalmevex.mobile.domain.payments.PaymentProductModel

/**
 * User actions from the biller selection screen.
 */
interface SelectBillerContract {

    fun onProductSelected(product: PaymentProductModel)

    fun onCancel()

    fun onCodeSelected(code: String)

    fun onNameSelected(name: String)

    fun onBack()

}
