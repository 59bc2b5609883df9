/*
 * Turns a secret type into an already-completed Single holding change information, with true as
 * its first argument and a change type picked by the secret type's enum position.
 */
package unnamed

import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleJust

object SecretTypeMapper : Function<SecretType, SingleJust<SecretChangeInformation>> {

  override fun apply(type: SecretType): SingleJust<SecretChangeInformation> {
    val changeInfo = SecretChangeInformation(
      true,
      when (type.ordinal) {
        0 -> SecretChangeInformation.SecretChangeType.PERIODIC_UPDATE
        1 -> SecretChangeInformation.SecretChangeType.PASSWORD_TO_PASSCODE_UPDATE
        else -> throw NoWhenBranchMatchedException()
      },
    )
    return SingleJust(changeInfo)
  }
}
