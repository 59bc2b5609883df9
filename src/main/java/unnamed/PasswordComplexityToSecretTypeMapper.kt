/*
 * Rx mapper from the network's PasswordComplexity to the app's SecretType. PASSCODE_SHORT and
 * RANDOM_HASH become PASSCODE, and SECURE_PASSWORD and SECURE_PASSWORD_STRONG become PASSWORD.
 */
package unnamed

import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.networkingmodel.common.auth.PasswordComplexity
import io.reactivex.functions.Function

public class PasswordComplexityToSecretTypeMapper : Function<PasswordComplexity, SecretType> {
  override fun apply(r: PasswordComplexity): SecretType =
      when (r) {
    PasswordComplexity.PASSCODE_SHORT -> SecretType.PASSCODE
    PasswordComplexity.RANDOM_HASH -> SecretType.PASSCODE
    PasswordComplexity.SECURE_PASSWORD_STRONG -> SecretType.PASSWORD
    PasswordComplexity.SECURE_PASSWORD -> SecretType.PASSWORD
      }
}
