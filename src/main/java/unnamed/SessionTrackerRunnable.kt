package unnamed

import android.content.Context

// Runnable to maintain session state and send events accordingly
class SessionTrackerRunnable(
    private val t: Long,
    private val activityName: String,
    private val context: Context
) : Runnable {

    override fun run() {
        if (w32.b(this)) {
            return
        }

        try {
            // If a session exists without a timestamp, neither branch runs; only the timestamp is
            // set below.
            var lastTimestamp: Long? = k02.f?.e

            // session is not initialized, set it to now
            if (k02.f == null) {
                k02.f = p02(t, null)
                q02.b(activityName, null, k02.h, context)
            } else if (lastTimestamp != null) {

                val delta = t - lastTimestamp

                // session timeout has passed, drop this session and start over
                if (delta > k02.a(k02.l) * 1000) {
                    q02.d(activityName, k02.f, k02.h)
                    q02.b(activityName, null, k02.h, context)

                    k02.f = p02(t, null)

                } else if (delta > 1000L) {  // session is active and has passed the minimum increment threshold, increment it
                    // Gaps of one second or less only refresh the timestamp without incrementing.
                    k02.f?.a = k02.f!!.a + 1
                }
            }

            // update last timestamp to now
            k02.f?.e = t

            k02.f?.b()
        } catch (throwable: Throwable) {
            w32.a(throwable, this)
        }
    }
}
