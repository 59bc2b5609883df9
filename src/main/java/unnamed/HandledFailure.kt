/*
 * Wraps a Throwable with a handled flag kept as an Int, so the companion's
 * AtomicIntegerFieldUpdater can change it atomically; isHandled reads any nonzero value as true.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class HandledFailure(@JvmField val cause: Throwable, handled: Boolean = false) {

    companion object {
        // Looks up the "_handled" field below by name
        @JvmField
        val handledUpdater = AtomicIntegerFieldUpdater.newUpdater(HandledFailure::class.java, "_handled")
    }

    /**
     * The field must stay a volatile Int named _handled, or newUpdater throws when the companion
     * initialises.
     */
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    val isHandled: Boolean
        get() = _handled != 0

    override fun toString(): String = "${javaClass.simpleName}[$cause]"
}
