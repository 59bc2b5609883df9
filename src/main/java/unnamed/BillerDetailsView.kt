package unnamed

import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.domain.payments.PaymentModel
import com.jalmevex.mobile.domain.payments.PaymentProductModel

/**
 * The biller details screen as its presenter drives it: the biller, its dynamic fields and their
 * errors, the amount, the progress views, the confirmation sheet and the receipt.
 */
interface BillerDetailsView : BaseView, BaseOtpView {
    fun getPaymentProduct(): PaymentProductModel?
    fun getReference(): String?
    fun getFavouriteBiller(): FavouriteBillerModel?
    fun showProgress()
    fun hideProgress()
    fun showPaymentError(amount: String)
    fun showPaymentsList()
    fun showReference(message: String)
    fun showBillerDetails(field: DynamicFieldModel)
    fun showBillerReference(field: DynamicFieldModel, value: String)
    fun showBillerSearch()
    fun showBillers(fields: List<DynamicFieldModel>)
    fun selectBiller(field: DynamicFieldModel)
    fun showEmpty()
    fun showConfirmation()
    fun showFailure()
    fun showSuccess()
    override fun showMessage(message: String?)
    fun showPaymentAmount(id: Long, payment: PaymentModel)
    fun showPaymentDetails(payment: PaymentModel)
    fun showPaymentProduct(model: PaymentProductModel)
    fun showFavourites()
    fun showBillerOptions(field: DynamicFieldModel)
}
