/*
 * While enabled, records each object for which a crash is reported, holding it only through weak
 * references.
 */
package unnamed

import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    @JvmField
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    @JvmField
    var enabled = false

    @JvmStatic
    fun reportCrash(t: Throwable?, requester: Any) {
        // Nothing is recorded while disabled, so isShielded stays false for any object reported
        // during that time.
        if (!enabled) return
        shieldedObjects.add(requester)
        if (jy1.c()) {
            l32.a(t)
            InstrumentData(t, InstrumentData.Type.CrashShield).c()
        }
    }

    @JvmStatic
    fun isShielded(o: Any): Boolean = shieldedObjects.contains(o)
}
