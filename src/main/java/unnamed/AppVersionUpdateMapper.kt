package unnamed

import com.jalmevex.mobile.domain.updates.UpdateStrategy
import com.jalmevex.networkingmodel.system.AppVersionResponse
import unnamed.Single
import io.reactivex.functions.Function

/**
 * Converts a [AppVersionResponse] into an [UpdateStrategy].
 */
object AppVersionUpdateMapper : Function<Any, Single<UpdateStrategy>> {
    override fun apply(isUpdateRequired: Any): Single<UpdateStrategy> {
        val appVersionResponse = isUpdateRequired as AppVersionResponse
        // "2.6.3" becomes 263 by dropping the dots; server versions are flattened the same way.
        val localVersion = "2.6.3".split('.'.toString()).take(3).joinToString(separator = "").toInt()
        // Comparison holds only while all versions flatten to the same digit count; 2.10.0 gives
        // 2100. Non-numeric parts throw.
        val currentVersion = appVersionResponse.currentVersion.replace(".", "").toInt()

        val minSupportedVersion = appVersionResponse.minSupportedVersion.replace(".", "").toInt()

        // Required is checked first, so a version below both limits is required, not suggested.
        val updateStrategy = when {
            // the local version of the app is lower than what is supported
            localVersion < minSupportedVersion -> UpdateStrategy.UPDATE_REQUIRED
            localVersion < currentVersion -> UpdateStrategy.UPDATE_SUGGESTED
            else -> UpdateStrategy.UP_TO_DATE
        }

        return Single.just(updateStrategy)
    }

}
