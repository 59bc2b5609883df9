/*
 * Decides once, at construction, whether more than seven whole days separate a stored timestamp
 * and now. Exactly seven days does not count as expired.
 */
package unnamed

import org.joda.time.DateTime
import org.joda.time.Days

class SecureDateChecker(val secureSharedPrefs: EncryptedPreferences) {
    val isExpired: Boolean

    init {
        val then = DateTime(secureSharedPrefs.getLong("e3SEJXXsV1", 0L))

        val now = DateTime()

        isExpired = Days.daysBetween(then, now).isGreaterThan(Days.SEVEN)
    }
}
