/*
 * Settles one shared decision per instance: the first proposal to be stored wins, every later call
 * reuses it, and onDecided runs on every call with the settled value.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal abstract class OnceDecider<T> : ValueDecider() {
    companion object {
        private val CONSENSUS_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(OnceDecider::class.java, Any::class.java, "_consensus")
    }
    @Volatile
    private var _consensus: Any? = NoDecision

    @Suppress("UNCHECKED_CAST")
    final override operator fun invoke(value: Any?): Any? {
        var result = _consensus
        if (result === NoDecision) { // consensus not reached yet
            // Several threads may each run proposeValue here, but only one result is kept.
            result = proposeValue(value as T) // propose
            val current = _consensus // re-read to make sure
            if (current !== NoDecision) {
                result = current
            } else if (!CONSENSUS_UPDATER.compareAndSet(this, NoDecision, result)) {
                result = _consensus
            }
        }
        onDecided(value as T, result)
        return result
    }

    abstract fun proposeValue(value: T): Any?
    abstract fun onDecided(value: T, decision: Any?)
}
