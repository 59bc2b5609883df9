package unnamed

/**
 * Shows the receipt of a bill payment and leads its buttons on; once a month the receipt also
 * hands over to the review prompt, as the transfer and load receipts do.
 */
class PaymentPresenter(
    private val view: PaymentSuccessView,
    private val reviewRepository: MonthlyTimestampStore
) : PaymentSuccessPresenter {

    override fun showLoading() {
        view.hideLoading()
        view.showReceipt(view.paymentModel)
        if (reviewRepository.isMonthElapsed()) {
            reviewRepository.updateTimestamp()
            view.navigateBack()
        }
    }

    override fun hideLoading() = Unit

    override fun onRetry() = view.showSuccess()

    override fun onStop() = view.showLoading()

    override fun onResume() = view.showPaymentDetails(view.paymentModel)

    override fun onStart() = view.showError()
}
