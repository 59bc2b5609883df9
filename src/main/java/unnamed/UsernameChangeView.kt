/*
 * Username change screen contract. It combines OTP entry, secret entry and the success dialog
 * listener with loading, validation, result and current-username display.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.usernamechange.success.ChangeUsernameSuccessDialog

interface UsernameChangeView : BaseOtpView, SecretEntryView, ChangeUsernameSuccessDialog.ChangeUsernameSuccessDialogListener {

    fun showSuccess()
    fun showFailure()
    fun showUsername(current: String?)
    fun showValidation()
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun dismiss()
}
