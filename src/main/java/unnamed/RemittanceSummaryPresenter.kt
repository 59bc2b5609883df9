/*
 * Maps summary-screen actions to view calls. Most actions make a single call. onConfirm reads the
 * payment model from the view, formats its amount and the current local time, and passes them to
 * showConfirmation together with the MTCN and the partner.
 */
package unnamed

import org.joda.time.LocalDateTime

class RemittanceSummaryPresenter(
    val view: RemittanceSummaryView,
    val currencyFormatter: CurrencyFormatter
) : RemittanceSummaryPresenterContract {

    override fun onRetry() {
        view.showSuccess()
    }

    override fun onConfirm() {
        view.showError()
        // The payment model is read from the view at confirm time, so it reflects the form as it
        // is then.
        val paymentModel = view.getPaymentModel()
        val mtcn = paymentModel.mtcn
        // remittancePartnerModel must be set before confirming, or !! throws.
        val remittancePartner: RemittancePartnerModel =
            paymentModel.remittancePartnerModel!!
        val transactionAmount = currencyFormatter.formatCurrency(paymentModel.amount)
        // The timestamp is the device's local time at the moment onConfirm runs, formatted with
        // dayMonthAbbrevYearTimeFormat.
        val transactionDateTime = LocalDateTime.now().toString(dayMonthAbbrevYearTimeFormat)

        view.showConfirmation(mtcn, remittancePartner, transactionAmount, transactionDateTime)
    }

    override fun onCancel() {
        view.showSuccess()
    }

    override fun onRefresh() {
        view.showLoading()
    }

    override fun onClose() {
        view.hideContent()
    }
}
