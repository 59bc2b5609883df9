/*
 * View contract for the secret setup flow, covering loading, result, error and navigation screens.
 */
package unnamed

import com.jalmevex.mobile.domain.common.auth.SecretType

interface SecretSetupView : SecretEntryView {
    fun showLoading()

    fun hideLoading()

    fun showSuccess()

    fun showError()
    fun showRetry()

    fun showConfirmation()

    fun showEnterData()

    fun showPasswordSetup()

    fun showSecretError()

    fun showSecretSetup(secret: String, secretType: SecretType)

    fun showSelectAction()

    fun navigateBack()

    fun finish()
    fun showBiometricConfirm()

    /**
     * By default, hiding progress shows the success state; implementers override this to change
     * that.
     */
    fun hideProgress() = showSuccess()
}
