package unnamed

/**
 * Extends OtpCallback with message, error, progress and back handling.
 */
interface PhoneSetupPresenter2 : OtpCallback {
    fun showMessage(message: String)
    fun showError()
    fun showProgress()
    fun hideProgress()
    fun onBack()
}
