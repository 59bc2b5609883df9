package unnamed

import com.jalmevex.mobile.domain.common.auth.SecretType

import unnamed.Single

interface ActivationSecretView {
    fun hideLoading()
    fun showSecretError()
    fun showResendOption()
    fun navigateNext()
    fun showSecretInput()
    fun observeSecretValid(): Single<Boolean>
    fun submitSecret(secret: String?, type: SecretType)
    val rootBeer: RootDetector
    fun showKeyboard()
    fun clearSecret()
}
