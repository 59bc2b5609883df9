/*
 * Unwraps an ErrorBody input into its SecretKeyResponse result; any other input throws
 * ClassCastException.
 */
package unnamed

object ExtractResultFunction : Mapper {

    override fun map(value: Any?): SecretKeyResponse {
        val body = value as ErrorBody<SecretKeyResponse>
        return body.result()
    }

}
