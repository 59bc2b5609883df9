/*
 * Drives a payment review view from lifecycle and loading callbacks: it shows details, the
 * receipt, loading and error states, and navigates back at most once per elapsed month using a
 * stored timestamp.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

class ReviewPresenter(
    private val view: PaymentView4,
    private val reviewRepository: MonthlyTimestampStore
) : LoadingView3 {

    private val disposables = CompositeDisposable()

    override fun onRetry() {
        view.showSuccess()
    }

    override fun onResume() = view.showPaymentDetails(view.getPaymentModel())

    override fun onStop() = view.showLoading()

    override fun showLoading() {
        view.showReceipt(view.getPaymentModel())
        view.hideLoading()

        // The timestamp is updated before navigating back, so a later check in the same month
        // skips this.
        reviewRepository.takeIf { it.isMonthElapsed() }
            ?.run {
                updateTimestamp()
                view.navigateBack()
            }
    }

    override fun onStart() = view.showError()

    override fun hideLoading() {
        disposables.dispose()
    }
}
