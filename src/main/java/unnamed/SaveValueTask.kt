/*
 * Writes one string value under a key to shared preferences and sets up the preference store first
 * if needed. Each store access is wrapped so errors go to CrashGuard and do not propagate. The
 * task returns at once if CrashGuard already marks it as crashing.
 */
package unnamed

import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicBoolean

class SaveValueTask(
    private val key: String,
    private val value: String
) : Runnable {

    override fun run() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // Every access to the store is guarded on its own; a failed access leaves the value unset
            var initialized: AtomicBoolean? = null
            if (!CrashGuard.isCrashing(PreferenceStore::class.java)) {
                try {
                    initialized = PreferenceStore.initialized
                } catch (e: Throwable) {
                    CrashGuard.handle(e, PreferenceStore::class.java)
                }
            }
            // initialize runs only when the flag reads false, so a store already set up is reused.
            if (!initialized!!.get()) {
                if (!CrashGuard.isCrashing(PreferenceStore::class.java)) {
                    try {
                        PreferenceStore.initialize()
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, PreferenceStore::class.java)
                    }
                }
            }
            var preferences: SharedPreferences? = null
            if (!CrashGuard.isCrashing(PreferenceStore::class.java)) {
                try {
                    preferences = PreferenceStore.sharedPreferences
                } catch (e: Throwable) {
                    CrashGuard.handle(e, PreferenceStore::class.java)
                }
            }
            // apply updates memory at once and writes to disk in the background; any exception
            // here, including one from the non-null assertions, reaches the outer catch.
            preferences!!.edit().putString(key, value).apply()
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
        }
    }
}
