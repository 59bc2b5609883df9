/*
 * Declares the application status screen's view contract on top of the base and OTP views. It
 * covers show and hide calls for status loading, errors, retry, documents, actions and final
 * outcomes. Its default methods route the presenter's loading, request and passcode calls onto
 * those same members.
 */
package unnamed

interface ApplicationStatusView : BaseView, BaseOtpView {

    fun showStatusLoading()

    fun hideStatusError()

    fun showStatusRetry()

    fun showStatus()

    fun hideStatus()

    fun showStatusEmpty()

    fun getStatusState(): PasscodeFieldsHolder

    fun getStatusPresenter(): ApplicationStatusPresenter

    fun showStatusMessage(statusMessage: String)

    fun showDocuments()

    fun showAction()

    fun hideAction()

    fun showSubmitted()

    fun showRejected()

    fun navigateBack()
    val presenter: PasscodeView

    // The presenter's steps' calls, under the names of the members above that do them.
    fun showLoading() = showStatusEmpty()
    fun onRequestStarted() = showStatus()
    fun showPasscode() = hideStatus()
    fun hidePasscode() = showStatus()
    fun completeSetup() = hideStatusError()
}

typealias ApplicationStatusPresenter = UsernameProvider
typealias PasscodePresenter = PasscodeView
typealias PasscodeSetupPresenter = com.jalmevex.mobile.ui.createaccount.passcodesetup.PasscodeSetupPresenter
