/*
 * Asks CommonService how complex a username's password must be and converts the reply to a
 * SecretType with the mapper. The payload type is read from the provider on every call.
 */
package unnamed

import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.networkingmodel.common.auth.ReadSecretComplexityRequest
import io.reactivex.Single

class SecretComplexityFetcher(
    val commonService: CommonService,
    val secretComplexityMapper: PasswordComplexityToSecretTypeMapper,
    val payLoadTypeProvider: PayloadTypeProvider
) {

    fun fetchSecretComplexity(username: String): Single<SecretType> =
        commonService.run {
            // Errors from the service pass through map unchanged and reach the subscriber.
            checkPasswordComplexity(
                ReadSecretComplexityRequest(identifier = username, payloadType = payLoadTypeProvider.getPayloadType())
            ).map(secretComplexityMapper)
        }
}
