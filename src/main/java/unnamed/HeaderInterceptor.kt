/*
 * OkHttp interceptor that rebuilds each outgoing request with client platform and app version
 * headers, then passes it down the chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        // Add custom headers

        requestBuilder.addHeader("X-Client-Application", "Android")
        // addHeader appends, so existing same-named headers are kept.
        requestBuilder.addHeader("X-Client-Application-Version", "2.6.3-53")

        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
