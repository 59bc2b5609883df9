package unnamed

import com.jalmevex.mobile.domain.updates.UpdateStrategy
import com.jalmevex.networkingmodel.system.AppVersionResponse
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Converts a [AppVersionResponse] into an [UpdateStrategy].
 */
object AppVersionUpdateMapper : Function<Any, Single<UpdateStrategy>> {
    override fun apply(isUpdateRequired: Any): Single<UpdateStrategy> {
        val appVersionResponse = isUpdateRequired as AppVersionResponse
        // Versions compare part by part, so "2.7" is newer than "2.6.3" and "2.10.0" than "2.9".
        // Non-numeric parts throw.
        val localVersion = versionOf("2.6.3")
        val currentVersion = versionOf(appVersionResponse.currentVersion)

        val minSupportedVersion = versionOf(appVersionResponse.minSupportedVersion)

        // Required is checked first, so a version below both limits is required, not suggested.
        val updateStrategy = when {
            // the local version of the app is lower than what is supported
            localVersion < minSupportedVersion -> UpdateStrategy.UPDATE_REQUIRED
            localVersion < currentVersion -> UpdateStrategy.UPDATE_SUGGESTED
            else -> UpdateStrategy.UP_TO_DATE
        }

        return Single.just(updateStrategy)
    }

    /**
     * Packs the first three parts of a dotted version into one number, a missing part counting as 0.
     */
    private fun versionOf(version: String): Long {
        val parts = version.split('.').take(3).map { it.toLong() }
        return (0 until 3).fold(0L) { packed, index -> packed * 100_000 + parts.getOrElse(index) { 0L } }
    }

}
