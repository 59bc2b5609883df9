/*
 * Reads the X-Auth-Token header from a Retrofit response's raw headers and throws if the header is
 * absent.
 */
package unnamed

import retrofit2.Response

object AuthTokenExtractor : Mapper<Response<*>, String> {
    override fun map(from: Response<*>) = from.raw().headers().get("X-Auth-Token")!!
}
