/*
 * Declares the password change screen's view contract and, through default methods, answers the
 * login presenter's calls with members declared here or inherited. Apart from resetPasscode, each
 * default body calls or returns one member, whose name often differs from the call's; for example,
 * showNoNetwork runs onPinSuccess. An implementation supplies the declared members and gets the
 * login calls with them. Changing one declared member's behaviour therefore also changes every
 * login call routed to it.
 */
package unnamed

import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.domain.creditscore.CreditScoreState
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.ui.login.LoginMode
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardType

interface PasswordChangeView : BaseView, BaseOtpView {
    val loginMode : LoginMode
    val secretType : SecretType
    fun showTitle(username: String)
    fun showCredentialsForm()
    fun showHint()
    fun showOngoingVerification()
    fun showAttemptsLeft(attemptsLeft: Int)
    fun showLoadingIndicator()
    fun hideLoadingIndicator()
    fun setKeyboardType(type: PinKeyboardType)
    fun clearInputs()
    fun showCurrentSecret(closingDate: String?)
    fun navigateBack()
    fun showLockedMessage()
    /**
     * Two login calls use this holder: getPinInput returns the holder itself, and resetPasscode
     * calls reset on its fields.
     */
    val passcodeView: PasscodeFieldsHolder
    /**
     * The count is read from the view, not tracked by this contract.
     */
    fun getAttemptCount(): Int
    fun showPasswordRules()
    fun showNewSecretError(secret: String)
    fun showConfirmError(details: String?)
    fun showSuggestions(suggestions: List<String>)
    /**
     * The user name is read directly from the view's arguments.
     */
    val username: String
    fun setSubmitEnabled(enabled: Boolean)
    fun showSubmitButton()
    fun showChangeConfirmation(information: SecretChangeInformation)
    fun showTermsDialog()
    fun showCreditScoreResult(state: CreditScoreState, information: SecretChangeInformation)
    fun showChangeSuccess(information: SecretChangeInformation)
    fun showAccountInfo()
    fun hideSecretFields()
    fun showCancelled()
    fun showDismissed()
    fun showRetryDialog()
    fun showRetryOption()
    fun clearError()
    fun showClosedAccountError()
    fun showLoader()
    fun showOtpScreen()
    fun showKeyboard()
    fun showBackButton()
    fun hideBackButton()
    fun showUpdateToPasscodeDialog()
    fun showSecretChanged()
    fun showProgress()
    fun showTimeout()
    fun showChangeSecretDialog()
    fun configureViews()
    val presenter: BiometricAuthView

    // The login presenter's calls, under the names of the members above that do them.
    fun openRegistration() = showBackButton()
    /**
     * An implementing class can override any of these defaults; the override then replaces the
     * forwarding for that call only.
     */
    fun initViews() = configureViews()
    fun setupRefreshLogin() = showSubmitButton()
    fun hideRegisterOption() = hideBackButton()
    fun getFingerprintPromptCount() = getAttemptCount()
    fun showFingerprintHint() = showRetryDialog()
    fun resetPasscode() = passcodeView.fields.reset()
    /**
     * showPasswordRules is also the target of showUserNameInput, so both calls show the same
     * thing.
     */
    fun showLoginTypeChanged() = showPasswordRules()
    fun showFingerprintKeyboard() = showRetryOption()
    fun showPasswordInput() = showOtpScreen()
    fun showUserNameInput() = showPasswordRules()
    fun showUserName(userName: String) = showTitle(userName)
    fun showFingerprintError() = showProgress()
    fun openSwitchAccount() = showCancelled()
    fun getPinInput() = passcodeView
    fun hideFingerprintOption() = showLoader()
    fun showApplicationRetried() = clearError()
    fun close() = navigateBack()
    fun clearPasswordError() = showSecretChanged()
    fun getUserAlias() = username
    fun openManageDevices() = hideSecretFields()
    /**
     * The secret is passed unchanged as showNewSecretError's argument.
     */
    fun openDeviceRegistration(secret: String) = showNewSecretError(secret)
    fun finishLogin() = clearInputs()
    fun showPeriodicSecretUpdate() = showChangeSecretDialog()
    fun showForcedSecretUpdate() = showUpdateToPasscodeDialog()
    fun openApplicationStatus() = showOngoingVerification()
    fun showProspectErrors(errors: List<String>) = showSuggestions(errors)
    fun openProspectDashboard(information: SecretChangeInformation) = showChangeSuccess(information)
    fun openDashboard(information: SecretChangeInformation) = showChangeConfirmation(information)
    fun showCreditScoreActivation(state: CreditScoreState, information: SecretChangeInformation) =
        showCreditScoreResult(state, information)
    /**
     * The closing date may be null and is passed through unchanged.
     */
    fun showAccountClosing(closingDate: String?) = showCurrentSecret(closingDate)
    fun openSuspendedVerificationInProgress() = showKeyboard()
    fun openVerification() = showAccountInfo()
    fun showAccountSuspended() = showLockedMessage()
    /**
     * The Boolean is passed straight through as setSubmitEnabled's enabled argument.
     */
    fun showUploadPrimaryId(showVerificationInfo: Boolean) = setSubmitEnabled(showVerificationInfo)
    /**
     * showMessage here and onPinSuccess on the next line are not declared in this interface; they
     * come from BaseView or BaseOtpView.
     */
    fun showErrorMessage(message: String?) = showMessage(message)
    fun showNoNetwork() = onPinSuccess()
    fun showAccountBlocked() = showTimeout()
    fun showBlockedUserError(message: String?) = showConfirmError(message)
    fun showRemainingAttempts(attemptsLeft: Int) = showAttemptsLeft(attemptsLeft)
    fun showAccountClosed() = showClosedAccountError()
    fun openForgotSecret() = showCredentialsForm()
}
