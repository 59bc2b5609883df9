/*
 * View contract for the upgrade start screen: progress, liveness detection and video selfie, with
 * default methods that forward other names onto these.
 */
package unnamed

interface InitUpgradeView {

    val model: ApplicationStore

    fun initLivenessDetection(applicationUuid: String)

    fun showProgress()

    fun hideProgress()

    fun openVideoSelfie()

    // The contract's other names for the same members, and those SelfieCapturePresenter calls.
    fun closeWindow() = openVideoSelfie()

    fun showLoadingSpinner() = showProgress()

    fun hideLoadingSpinner() = hideProgress()

    fun showRetrySnackbar() = hideProgress()

    fun showErrorMessage(message: String) = initLivenessDetection(message)

    /**
     * Passes its argument through showErrorMessage into initLivenessDetection, where it is used as
     * the application UUID.
     */
    fun showMessage16(applicationUuid: String) = showErrorMessage(applicationUuid)

    fun showError() = closeWindow()
}
