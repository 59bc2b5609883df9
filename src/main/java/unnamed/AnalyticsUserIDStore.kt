/*
 * Reads a user id from the default shared preferences into a cached field, so that the first call
 * to complete loads it and later calls do nothing.
 */
package unnamed

import android.preference.PreferenceManager
import java.util.concurrent.locks.ReentrantReadWriteLock

internal object AnalyticsUserIDStore {
    private val TAG = AnalyticsUserIDStore::class.java.simpleName
    private val cacheLock = ReentrantReadWriteLock()
    private var userId: String? = null
    @Volatile private var loaded = false

    fun loadUserId() {
        // The volatile flag lets later callers return without taking the lock.
        if (loaded) {
            return
        }
        cacheLock.writeLock().lock()
        try {
            // Checked again under the lock, since another thread may have loaded the id while this
            // one waited.
            if (loaded) {
                return
            }
            FacebookInitializer.initialize()
            val prefs = PreferenceManager.getDefaultSharedPreferences(FacebookExecutor.applicationContext)
            userId = prefs.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
            // Set last, so if a step above throws, the flag stays false and a later call tries
            // again.
            loaded = true
        } finally {
            cacheLock.writeLock().unlock()
        }
    }
}
