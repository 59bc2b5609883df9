package unnamed

import com.jalmevex.mobile.domain.payments.PaymentProductModel

/**
 * Payments screen contract. The general loading indicator and the payments-list indicator are
 * shown and hidden separately.
 */
interface PaymentsView : BaseView2 {

    fun showLoading()

    fun hideLoading()

    fun showPaymentsLoading()

    fun hidePaymentsLoading()

    fun showFavourites(favourites: List<PaymentProductModel>)

    fun showBillers(billers: List<PaymentProductModel>)

    fun showPaymentsEmpty()

    fun showPaymentsError()

    fun showError(message: String)

    fun showPaymentTitle(categoryTitle: String)

    fun showCategory(category: String)

    fun showPosition(position: Int)

    fun showConfirmation()

    fun openPaymentDetails(productType: String, category: NetworkModel, productModel: PaymentProductModel)

    fun hideKeyboard()

    fun showKeyboard()

    /**
     * May return null when the view holds no presenter state.
     */
    fun getPresenterState(): PaymentExtras

    fun showProducts(products: List<PaymentProductModel>)
}
