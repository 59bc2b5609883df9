package unnamed

import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation

object SecretTypeMapper : OneArgFunction<SecretType, Result3<SecretChangeInformation>> {

  override fun apply(type: SecretType): Result3<SecretChangeInformation> {
    val changeInfo = SecretChangeInformation(
      true,
      when (type.ordinal) {
        0 -> SecretChangeInformation.SecretChangeType.PERIODIC_UPDATE
        1 -> SecretChangeInformation.SecretChangeType.PASSWORD_TO_PASSCODE_UPDATE
        else -> throw NoWhenBranchMatchedException()
      },
    )
    return Result3(changeInfo)
  }
}
