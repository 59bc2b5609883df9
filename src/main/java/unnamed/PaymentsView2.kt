/*
 * View contract a payments screen implements, extending ConfirmationView2. Callers use the show
 * methods to render payment lists, details, billers, amounts and outcome states, and use the
 * getters to read the current product, reference and favourite biller back from the screen.
 */
package unnamed

import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.domain.payments.PaymentModel
import com.jalmevex.mobile.domain.payments.PaymentProductModel

interface PaymentsView2 : ConfirmationView2 {
    fun showPaymentsList()
    fun showPaymentDetails(payment: PaymentModel)

    /**
     * Getters pull current input from the UI, so the view must be able to supply a value whenever
     * a caller asks.
     */
    fun getPaymentProduct(): PaymentProductModel
    fun showPaymentProduct(product: PaymentProductModel)
    fun showBillers(billers: List<DynamicFieldModel>)
    fun showBillerDetails(biller: DynamicFieldModel)
    fun showBillerOptions(option: DynamicFieldModel)
    fun showBillerSearch()
    fun showReference(label: String)
    fun getReference(): String
    fun selectBiller(option: DynamicFieldModel)
    fun getFavouriteBiller(): FavouriteBillerModel
    fun showPaymentAmount(amount: Long, payment: PaymentModel)
    fun showBillerReference(option: DynamicFieldModel, reference: String)
    fun showConfirmation()
    fun showSuccess()
    fun showFailure()
    fun showFavourites()

    fun showPaymentError(message: String)
    fun showMessage3(message: String)
    fun showProgress()
    fun hideProgress()
    fun showEmpty()
}
