/*
 * Callbacks for secret entry: back, submit, resend, the submitted secret with its type, an error
 * list, and success.
 */
package unnamed

import com.jalmevex.mobile.domain.common.auth.SecretType

interface SecretCallbacks {
    fun onBack()
    fun onSubmit()
    fun onResend()
    fun onSecretSubmitted(secret: String?, secretType: SecretType)
    fun showErrors(errors: List<Int>)
    fun onSuccess()
}
