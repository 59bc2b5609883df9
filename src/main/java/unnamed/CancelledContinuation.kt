/*
 * Cancellation record for a continuation, using the given cause or else a CancellationException
 * naming the continuation.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation

internal class CancelledContinuation(
    continuation: Continuation<*>,
    cause: Throwable?,
    handled: Boolean
) : ni8(
    cause ?: CancellationException("Continuation $continuation was cancelled normally"),
    handled
) {
    companion object {
        /**
         * Lets callers compare-and-set _resumed on each instance without holding an AtomicInteger
         * object per instance.
         */
        @JvmField
        val resumedUpdater = AtomicIntegerFieldUpdater
            .newUpdater(
                CancelledContinuation::class.java,
                "_resumed"
            )
    }

    // Accessed only through resumedUpdater, which looks it up by name.
    @Volatile
    private var _resumed: Int = 0

}
