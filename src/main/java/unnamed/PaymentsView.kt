package unnamed

import com.jalmevex.mobile.domain.payments.PaymentProductModel

/**
 * Payments screen contract. The general loading indicator and the payments-list indicator are
 * shown and hidden separately.
 */
interface PaymentsView : BaseView, BaseOtpView {

    fun showLoading()

    fun hideLoading()

    fun showPaymentsLoading()

    fun hidePaymentsLoading()

    fun showFavourites(favourites: List<PaymentProductModel>)

    fun showBillers(billers: List<PaymentProductModel>)

    fun showPaymentsEmpty()

    fun showPaymentsError()

    fun showError(message: String?)

    fun showPaymentTitle(value: String)

    fun showCategory(category: String)

    fun showPosition(position: Int)

    fun showConfirmation()

    fun openPaymentDetails(mobileNumber: String, networkMapModel: NetworkModel, product: PaymentProductModel)

    fun hideKeyboard()

    fun showKeyboard()

    /**
     * The buy-load state that the view shares with the other buy-load screens.
     */
    fun getPresenterState(): PaymentExtras

    fun showProducts(products: List<PaymentProductModel>)

    fun showRetry()

    fun showSuccess()

    fun showEmptyState()
}

/** The buy-load presenter's spellings of the view's loading indicator. */
fun PaymentsView.showProgress() = showLoading()
fun PaymentsView.hideProgress() = hideLoading()

/** The buy-load products screen's names for its view contract and its screen tracker. */
typealias BuyLoadProductsView = PaymentsView
internal typealias FirebaseBuyLoadAnalyticsTracker = FirebaseAnalyticsTracker
