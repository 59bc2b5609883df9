/*
 * Job completion handler that forwards the cancellation cause to a callback. An atomic int flag
 * guards the call, so repeated or concurrent invocations reach the callback only once.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Invokes the [onCancellation] handler at most once when the job is cancelled.
 */
class InvokeOnCancelling(
    job: CoroutineJob,
    private val onCancellation: ResultMapper<Throwable?, Unit>,
) : JobHolder<CoroutineJob>(job) {
    /**
     * The cast means a non-null cause that is not a Throwable throws ClassCastException.
     */
    override fun invoke(cause: Any?) {
        handleError(cause as Throwable?)
    }

    // Accessed through UPDATER by its name
    @Volatile
    private var _invoked = 0
    /**
     * compareAndSet moves _invoked from 0 to 1 for the first caller only; every later call sees 1
     * and returns without running the callback.
     */
    override fun handleError(cause: Throwable?) {
        if (UPDATER.compareAndSet(this, 0, 1)) onCancellation.map2(cause)
    }

    override fun toString() = StringBuilder("InvokeOnCancelling[")
        .append(InvokeOnCancelling::class.java.simpleName)
        .append('@')
        .append(hexAddress(this))
        .append(']')
        .toString()

    companion object {
        // The updater keeps the once-flag as a plain volatile int on each instance instead of a
        // separate atomic object.
        @JvmField
        val UPDATER: AtomicIntegerFieldUpdater<InvokeOnCancelling> =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancelling::class.java, "_invoked")
    }
}
