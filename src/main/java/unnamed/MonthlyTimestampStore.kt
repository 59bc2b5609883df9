/*
 * Stores in encrypted preferences when an upgrade reminder was last shown and tells whether a
 * whole month has passed since then.
 */
package unnamed

import org.joda.time.DateTime
import org.joda.time.Months

class MonthlyTimestampStore(private val secureSharedPrefs: EncryptedPreferences) {

    fun isMonthElapsed(): Boolean {
        // An unset key reads as 0, which is the epoch, so the check returns true.
        val timestamp = secureSharedPrefs.getLong(LAST_UPGRADE_REMINDER_KEY, 0L)
        val lastShownDate = DateTime(timestamp)
        val now = DateTime()
        val duration = Months.monthsBetween(lastShownDate, now)
        return duration.months > Months.ZERO.months
    }

    fun updateTimestamp() {
        secureSharedPrefs.putLong(LAST_UPGRADE_REMINDER_KEY, DateTime().millis)
    }

    companion object {
        private const val LAST_UPGRADE_REMINDER_KEY = "6XcXjdKr3ph3fqqe"
    }
}
