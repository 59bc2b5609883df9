/*
 * Reacts to a feature callback: when enabled is true, it sets an atomic flag while holding a class
 * lock, so the setup below runs at most once. It then starts a repeating task every 500 ms. A
 * false value does nothing, and nothing here stops a task that has already started.
 */
package unnamed

import com.facebook.internal.FeatureManager
import java.util.concurrent.TimeUnit

object AutomaticLoggingListener : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            // Starts the periodic detection only once, guarded by the crash shield
            synchronized(u32::class.java) {
                if (!w32.b(u32::class.java)) {
                    try {
                        // getAndSet(true) returns the previous value, so only the first enabled
                        // call gets past this line. The flag stays set even if a later step
                        // throws, so that step is not retried.
                        if (u32.a_4.getAndSet(true)) {
                            return
                        }
                        if (jy1.c()) {
                            u32.a()
                        }
                        if (w32.b(t32::class.java)) {
                            return
                        }
                        try {
                            // Runs with no initial delay and then every 500 ms. A throw from
                            // scheduling goes to w32.a with t32's class instead of escaping.
                            t32.b.scheduleAtFixedRate(t32.d, 0L, 500L, TimeUnit.MILLISECONDS)
                        } catch (e: Throwable) {
                            w32.a(e, t32::class.java)
                        }
                    } catch (e: Throwable) {
                        w32.a(e, u32::class.java)
                    }
                }
            }
        }
    }
}
