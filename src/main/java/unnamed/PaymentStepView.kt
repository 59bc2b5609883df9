/*
 * View contract for a two-step payment flow with progress, retry and empty states.
 */
package unnamed

interface PaymentStepView : OtpCallback {

    fun showProgress()
    fun hideProgress()

    fun showRetry()
    fun showEmptyState()
    fun showFirstStep()
    fun showSecondStep()
}
