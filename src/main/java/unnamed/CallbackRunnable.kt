package unnamed

/**
 * Delivers a progress update to the callback when posted to a handler.
 */
class CallbackRunnable(
    private val callback: wx1.b,
    private val lastProgress: Long,
    private val threshold: Long
) : Runnable {

    override fun run() {
        if (w32.b(this)) {
            return
        }

        // The cast relies on ProgressNotifier posting only callbacks already checked to be wx1.e.
        try {
            (callback as wx1.e).a(lastProgress, threshold)
        } catch (throwable: Throwable) {
            w32.a(throwable, this)
        }
    }
}
