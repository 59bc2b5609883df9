/*
 * Runnable that asks ux1.i for the activity service and passes the resulting ActivityManager to
 * AnrDetector.reportMainThreadAnr, returning early when w32.b is true for this task.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

internal class AnrCheckTask : Runnable {
    override fun run() {
        if (w32.b(this)) {
            return
        }

        try {
            c32.k()
            val mgr = ux1.i.getSystemService(
                Context.ACTIVITY_SERVICE) as ActivityManager
            AnrDetector.reportMainThreadAnr(mgr)
        } catch (ex: Exception) {
            // ignore
        } catch (th: Throwable) {
            w32.a(th, this)
        }
    }
}
