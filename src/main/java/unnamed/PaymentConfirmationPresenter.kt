/*
 * Fills a purchase summary from the view's saved state. It reads the product, carrier, brand,
 * number and payment id, stamps the current time, formats the amount and passes a
 * BuyLoadSummaryModel to the view. It then shows the network logo or the name's initials, logs the
 * purchase to analytics and, when the timestamp store reports a month elapsed, records the time
 * and closes the view. Each of the other contract methods forwards to a single view call.
 */
package unnamed

import org.joda.time.LocalDateTime

class PaymentConfirmationPresenter(
    private val view: AccountRecoveryView,
    private val currencyFormatter: CurrencyFormatter,
    private val reviewRepository: MonthlyTimestampStore,
    private val facebookAnalytics: FacebookAnalyticsLogger) : BuyLoadSummaryPresenterContract {

    override fun showLoading() {
        view.showSuccess()

        // Each `!!` on product throws if it is null; the same product is read again below for the
        // amount and the analytics call.
        val paymentProduct = view.state.product!!
        val productName = paymentProduct.name
        val carrierName = view.state.state["EXTRA_CARRIER"] as String?
        val brandName = view.state.state["EXTRA_BRAND"] as String?
        val productDescription = paymentProduct.description
        val paymentReference = view.state.mobileNumber
        // A missing or non-Long payment id throws here, after showSuccess has already run.
        val paymentId = view.state.state.get<Any>("EXTRA_PAYMENT_ID") as Long
        val paymentTimestamp = LocalDateTime.now().`toString`(dayMonthAbbrevYearTimeFormat)
        val receiptMoneyAmount = view.state.product!!.amount
        val network = view.state.networkModel
        val summaryModel = BuyLoadSummaryModel(
            productName, carrierName, brandName, productDescription,
            paymentReference, paymentId, paymentTimestamp,
            currencyFormatter.formatCurrency(receiptMoneyAmount)
        )

        view.showDetails(summaryModel)

        // The name fallback covers both a null network and a null logo. With no network, the text
        // is empty.
        if (network != null && network.logo != null) {
            view.showError(view.state.networkModel!!.logo!!)
        } else {
            view.showMessage19(view.state.networkModel?.name?.initials().orEmpty())
        }

        facebookAnalytics.logPurchase(
            view.state.product!!.paymentGroup,
            view.state.product!!.code,
            view.state.product!!.amount
        )

        // This runs only when the store reports a month elapsed; the timestamp is refreshed first
        // and the view is closed after that.
        if (reviewRepository.isMonthElapsed()) {
            reviewRepository.updateTimestamp()
            this.view.close()
        }
    }

    override fun hideLoading() { view.showConfirmation() }

    override fun showEmpty() { view.showLoading() }

    override fun showRetry() { view.hideLoading() }
}
