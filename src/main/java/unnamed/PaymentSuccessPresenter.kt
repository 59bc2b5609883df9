package unnamed

/**
 * What the bill payment receipt asks of its presenter: show it (showLoading), let go
 * (hideLoading), and its buttons: home or close (onRetry), new payment (onStop), save as
 * favourite (onResume) and share (onStart).
 */
interface PaymentSuccessPresenter {
    fun showLoading()
    fun hideLoading()
    fun onRetry()
    fun onStop()
    fun onResume()
    fun onStart()
}
