package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@Suppress("UNCHECKED_CAST")
open class LockFreeQueue<E : Any>(singleConsumer: Boolean) {

    @Volatile
    private var _cur: Any
    /**
     * Unchecked cast: _cur is only set from init or from next() through the updater.
     */
    private val cur: QueueSegment<E>
        get() = _cur as QueueSegment<E>

    init {
        // The first segment starts with 8 slots.
        _cur = QueueSegment<E>(8, singleConsumer)
    }

    val size: Int get() = cur.size

    /**
     * Frozen segments are skipped, so the close lands on the current live one.
     */
    fun close() {
        while (true) { // lock-free loop on cur
            val cur = this.cur // read current cur
            if (cur.close()) return // close cur segment
            // segment is frozen, move on to the next one
            updater.compareAndSet(this, cur, cur.next())
        }
    }

    /**
     * Returns false once closed; segment codes are 0 added, 1 frozen, 2 closed.
     */
    fun addLast(element: E): Boolean {
        while (true) { // lock-free loop on cur
            val cur = this.cur // read current
            when (cur.addLast(element)) {
                0 -> return true // added
                2 -> return false // closed
                // A lost CAS means another thread already advanced cur; the loop retries.
                1 -> updater.compareAndSet(this, cur, cur.next()) // frozen, move to next
            }
        }
    }

    fun removeFirstOrNull(): E? {
        while (true) { // lock-free loop on cur
            val cur = this.cur // read current
            val result = cur.removeFirstOrNull()
            // Any result but REMOVE_FROZEN, null included, is returned as is.
            if (result !== QueueSegment.REMOVE_FROZEN) return result as E? // success
            // slow-path, the current segment is frozen and will need to be replaced
            updater.compareAndSet(this, cur, cur.next()) // move to next
        }
    }

    companion object {
        /**
         * The field updater needs _cur to stay volatile and keep this exact name.
         */
        private val updater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur")
    }
}
