/*
 * Fetches a site's content as a string for a site code, passing the fixed argument "MOBILE", and
 * returns an empty string when the response body is null.
 */
package unnamed

import io.reactivex.Single


class SiteRepository(
    private val systemService: SystemSetupApi
) {

    fun getSite(siteCode: String): Single<String> =
        systemService
            .getSites(siteCode, "MOBILE")
            .map { it.body()?.string() ?: "" }

}
