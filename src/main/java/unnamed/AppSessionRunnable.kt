/*
 * Records a session event at the given timestamp. It makes sure the shared k02.f object exists and
 * stamps it with the timestamp. When the counter k02.e is at or below zero, it schedules a delayed
 * clean-up on k02.b and keeps the future in k02.c under the lock k02.d. The clean-up checks the
 * counter again, calls q02.d, removes the stored session and source-application preference keys
 * and drops k02.f. Both run bodies return early when w32.b(this) is true and pass any Throwable to
 * w32.a.
 */
package unnamed

import android.content.SharedPreferences
import android.preference.PreferenceManager

import java.util.concurrent.TimeUnit

internal class AppSessionRunnable(
    private val timestamp: Long,
    private val activityName: String?
) : Runnable {
    public override fun run() {
        if (w32.b(this)) return
        try {
            // The object is created lazily so the stamp below has a target.
            if (k02.f == null) {
                k02.f =
                    p02(timestamp, null)
            }

            k02.f?.run { e = timestamp }
            if (k02.e.get() <= 0) {
                val runnable: Runnable = object : Runnable {
                    override fun run() {
                        if (w32.b(this)) return
                        try {
                            if (k02.f == null) {
                                k02.f =
                                    p02(timestamp, null)
                            }

                            // The counter is checked again when the task fires, since it may have
                            // risen during the delay; in that case nothing is cleared, but k02.c
                            // is still reset.
                            if (k02.e.get() <= 0) {
                                q02
                                    .d(activityName, k02.f, k02.h)

                                // clear the stored session values
                                c32.k()
                                val sessionEditor: SharedPreferences.Editor =
                                    PreferenceManager.getDefaultSharedPreferences(ux1.i).edit()
                                sessionEditor.remove("com.facebook.appevents.SessionInfo.sessionStartTime")
                                sessionEditor.remove("com.facebook.appevents.SessionInfo.sessionEndTime")
                                sessionEditor.remove("com.facebook.appevents.SessionInfo.interruptionCount")
                                sessionEditor.remove("com.facebook.appevents.SessionInfo.sessionId")
                                sessionEditor.apply()

                                // clear the stored source application values
                                c32.k()
                                val sourceEditor: SharedPreferences.Editor =
                                    PreferenceManager.getDefaultSharedPreferences(ux1.i).edit()
                                sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")
                                sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink")
                                sourceEditor.apply()

                                // Dropping the object makes the next run build a fresh p02 from
                                // its own timestamp.
                                k02.f = null
                            }
                            synchronized(k02.d) { k02.c = null }
                        } catch (t: Throwable) {
                            w32.a(t, this)
                        }
                    }

                }
                synchronized(k02.d) {
                    // The delay is k02.a(k02.l) seconds, and the future is stored under k02.d to
                    // match the reset inside the task.
                    k02.c = k02.b
                        .schedule(runnable, k02.a(k02.l).toLong(), TimeUnit.SECONDS)
                }
            }
            var currentSessionLength: Long = 0
            // Example: k02.i = 10000 and timestamp = 75500 give 65500 / 1000 = 65 seconds, with
            // integer truncation; a k02.i of zero or below leaves the length at 0.
            if (k02.i > 0) {
                currentSessionLength = (timestamp - k02.i) / 1000
            }

            m02.c(activityName, currentSessionLength)
            k02.f?.run { b() }
        } catch (t: Throwable) {
            w32.a(t, this)
        }
    }
}
