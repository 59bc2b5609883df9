package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Injects authentication token into request headers.
 */
class AuthTokenInterceptor constructor(private val sessionTokenProvider: TokenStore) : Interceptor {

    /**
     * Intercepts the request before it is sent and adds the authentication token to the headers,
     * unless the request path does not need authentication.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The match is on the exact encoded path, so a query string never affects it. Listed paths
        // are sent without the token header.
        if (unauthenticatedPaths.contains(request.url().encodedPath())) {
            return chain.proceed(request)
        }

        // When no token is stored, "-1" is sent as the header value and the header is still added.
        val authToken = sessionTokenProvider.secureSharedPrefs.getString("hKhfX2Awi2bL4ZMF", "-1")
        // addHeader appends, so an X-Auth-Token already on the request is kept alongside this one.
        val newRequest = request.newBuilder()
                .addHeader("X-Auth-Token", authToken)
                .build()
        return chain.proceed(newRequest)
    }

    companion object {
        private val unauthenticatedPaths: Set<String> =
            setOf(
                "/api/prospect/auth/sessions/anonymous/mobile",
                "/api/common/auth/tokens",
                "/api/common/auth/secrets/init-reset-by-personal-data",
                "/api/common/auth/secrets/reset",
                "/api/common/auth/alias/remind",
                "/api/common/commands/anonymous/confirmations",
                "/api/common/commands/anonymous/{id}/resent-otp"
            )
    }
}
