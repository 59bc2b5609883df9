/*
 * Screen contract for entering an activation secret. The view reports loading, errors and the
 * resend option, can clear or re-show input, submits a secret with its SecretType, and exposes
 * whether the secret is valid as a Single.
 */
package unnamed

import com.jalmevex.mobile.domain.common.auth.SecretType

import com.scottyab.rootbeer.RootBeer
import io.reactivex.Single

interface ActivationSecretView {
    fun hideLoading()
    fun showSecretError()
    fun showResendOption()
    fun navigateNext()
    fun showSecretInput()
    fun observeSecretValid(): Single<Boolean>
    fun submitSecret(secret: String?, type: SecretType)
    val rootBeer: RootBeer
    fun showKeyboard()
    fun clearSecret()
}
