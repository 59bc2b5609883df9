package unnamed

import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.domain.creditscore.CreditScoreState
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.ui.login.LoginMode
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardType

/**
 * Screen contract for changing a secret. loginMode and secretType are supplied by the view and
 * select which kind of secret is being changed.
 */
interface PasswordChangeView : BaseView, CommonView {
    val loginMode : LoginMode
    val secretType : SecretType
    fun showTitle(res: Int)
    fun showCredentialsForm()
    fun showHint()
    fun showHelp()
    /**
     * The mismatch position is passed as a String, not an index.
     */
    fun showMismatchError(position: String)
    fun showLoading()
    fun hideLoading()
    fun setKeyboardType(type: PinKeyboardType)
    fun clearInputs()
    fun showCurrentSecret(value: String)
    fun hideKeyboard()
    fun showLockedMessage()
    val secretInput: PasscodeFieldsHolder
    /**
     * The attempt count is read from the view, not tracked by this contract.
     */
    val attemptCount: Int
    fun showPasswordRules()
    fun showNewSecretError(details: String?)
    fun showConfirmError(details: String?)
    fun showSuggestions(suggestions: List<String>)
    /**
     * The new secret value is read directly from the view's input.
     */
    val newSecret: String
    fun setSubmitEnabled(enabled: Boolean)
    fun showSubmitButton()
    fun showChangeConfirmation(information: SecretChangeInformation)
    fun showTermsDialog()
    fun showCreditScoreResult(state: CreditScoreState, information: SecretChangeInformation)
    /**
     * Success, confirmation and credit score results all receive the same SecretChangeInformation.
     */
    fun showChangeSuccess(information: SecretChangeInformation)
    fun showSecretHint()
    fun hideSecretFields()
    fun showCancelled()
    fun showDismissed()
    fun showRetryDialog()
    fun showRetryOption()
    fun clearError()
    fun showError()
    fun showLoader()
    fun showOtpScreen()
    fun showKeyboard()
    fun showBackButton()
    fun hideBackButton()
    fun showSkipOption()
    fun showSecretChanged()
    fun showProgress()
    fun showTimeout()
    fun finishScreen()
}
