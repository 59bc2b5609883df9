/*
 * Forwards progress to a request's callback, either directly or by posting a CallbackRunnable to
 * the Handler. It skips any report that does not advance past the last notified value.
 */
package unnamed

import android.os.Handler

class ProgressNotifier(private val handler: Handler?, private val request: wx1) {
    val requestId: Long

    var lastProgress: Long = 0L
    var lastNotified: Long = 0L
    var threshold: Long = 0L

    init {
        c32.k()
        requestId = ux1.g.get()
    }

    fun notifyProgressIfNeeded() {
        val callback = request.h

        // Notifies only when threshold is positive, lastProgress exceeds lastNotified and the
        // callback is a wx1.e. For example, lastProgress 50 with lastNotified 50 sends nothing.
        if (lastProgress > lastNotified && threshold > 0 && callback is wx1.e) {
            if (handler == null) {
                callback.a(lastProgress, threshold)
            } else {
                handler.post(CallbackRunnable(callback, lastProgress, threshold))
            }
            lastNotified = lastProgress
        }
    }
}
