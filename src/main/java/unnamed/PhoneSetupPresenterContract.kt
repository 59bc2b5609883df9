package unnamed

/**
 * The phone-setup presenter's steps, with the OTP callbacks. PhoneSetupFragment calls it under the
 * names at the end, each of which hands on to the step that does its work.
 */
interface PhoneSetupPresenterContract : OtpCallback {
    fun onPhoneChanged(phone: String)
    fun onLoaded()
    fun submitButtonClicked()
    fun dispose()
    fun proceedToAlias()

    fun start() = onLoaded()
    fun onSubmitClicked() = submitButtonClicked()
    fun onBackClicked() = proceedToAlias()
}
