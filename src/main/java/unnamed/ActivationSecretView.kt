package unnamed

import com.jalmevex.mobile.domain.common.auth.SecretType

import unnamed.Single

interface ActivationSecretView {
    fun hideLoading()
    fun showSecretError()
    fun showResendOption()
    fun navigateNext()
    fun showSecretInput()
    /**
     * Nullable: callers must handle a view that supplies no validity stream.
     */
    fun observeSecretValid(): Single<Boolean>?
    fun submitSecret(secret: String, secretType: SecretType?)
    fun getSecretInputState(): SecretInputState?
    fun showKeyboard()
    fun clearSecret()
}
