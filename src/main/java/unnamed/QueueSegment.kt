package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Segment of a lock-free queue. Its state packs the head index (bits 0..29), the tail index (bits 30..59),
 * the frozen flag (bit 60) and the closed flag (bit 61).
 */
internal class QueueSegment<E : Any>(
    val capacity: Int,
    private val isSingleProducer: Boolean
) {
    private val mask = capacity - 1
    @Volatile
    private var _next: Any? = null
    @Volatile
    private var _state: Long = 0L
    var array = AtomicReferenceArray<Any?>(capacity)

    init {
        // Head and tail are 30-bit fields, so every slot index must fit in 30 bits.
        check(mask <= 0x3fffffff)
        // Capacity must be a power of two for the mask to work, e.g. 8 gives mask 7.
        check(capacity and mask == 0)
    }

    /** Returns 0 when the element was added, 1 when the segment is frozen or full, 2 when it is closed. */
    fun addLast(element: E): Int {
        while (true) {
            val state = _state
            if (state and 0x3000000000000000L != 0L) {
                // Closed takes precedence over frozen when both bits are set.
                return if (state and 0x2000000000000000L != 0L) 2 else 1
            }

            val head = (state and 0x3fffffffL).toInt()
            val tail = ((state and 0xfffffffc0000000L) shr 30).toInt()
            val mask = this.mask

            // With capacity 8, head 0 and tail 6, this reports full, so a segment holds at most
            // capacity-2 elements.
            if ((tail + 2) and mask == head and mask) return 1

            if (!isSingleProducer && array.get(tail and mask) != null) {
                // the slot is not cleared yet: large segments spin, small ones report full
                if (capacity >= 1024 && ((tail - head) and 0x3fffffff) <= capacity shr 1) continue
                return 1
            }

            // Indices wrap at 2^30, not at capacity.
            val nextTail = (tail + 1) and 0x3fffffff

            // The slot is claimed before the element is written, so consumers can briefly see null
            // there.
            if (stateUpdater.compareAndSet(this, state, (state and 0xfffffffc0000000L.inv()) or (nextTail.toLong() shl 30))) {
                array.set(tail and mask, element)
                // the segment may have been frozen meanwhile: fill the placeholder copied into the next segments
                var segment = this
                while (segment._state and 0x1000000000000000L != 0L) {
                    segment = segment.next()
                    val slot = segment.array.get(segment.mask and tail)
                    if (slot is Placeholder && slot.index == tail) {
                        segment.array.set(segment.mask and tail, element)
                    } else {
                        break
                    }
                }
                return 0
            }
        }
    }

    fun close(): Boolean { // returns true if this segment is closed
        while (true) {
            val state = _state
            // Closing twice still returns true; a frozen segment can never be closed.
            if (state and 0x2000000000000000L != 0L) return true
            if (state and 0x1000000000000000L != 0L) return false
            if (stateUpdater.compareAndSet(this, state, state or 0x2000000000000000L)) {
                return true
            }
        }
    }

    /**
     * Masking with 2^30-1 keeps the count right after tail wraps past head.
     */
    val size: Int
        get() = _state.let { state ->
            (((state and 0xfffffffc0000000L) shr 30).toInt() - (state and 0x3fffffffL).toInt()) and 0x3fffffff
        }

    fun isEmpty(): Boolean {
        val state = _state
        return (state and 0x3fffffffL).toInt() == ((state and 0xfffffffc0000000L) shr 30).toInt()
    }

    operator fun next(): QueueSegment<E> {
        while (true) {
            var state = _state
            // freeze this segment before reading the next one
            if (state and 0x1000000000000000L == 0L) {
                val frozenState = state or 0x1000000000000000L
                // Another thread changed the state, so it re-reads and retries.
                if (!stateUpdater.compareAndSet(this, state, frozenState)) continue
                state = frozenState
            }

            while (true) {
                @Suppress("UNCHECKED_CAST")
                val next = _next as QueueSegment<E>?
                if (next != null) return next

                // copy the remaining elements into a segment twice as large, empty slots become placeholders
                val newSegment = QueueSegment<E>(capacity * 2, isSingleProducer)
                var index = (state and 0x3fffffffL).toInt()
                val tail = ((state and 0xfffffffc0000000L) shr 30).toInt()
                while (true) {
                    val mask = this.mask
                    val slot = index and mask
                    if (slot == mask and tail) break
                    val element = array.get(slot) ?: Placeholder(index)
                    newSegment.array.set(newSegment.mask and index, element)
                    index++
                }
                // The copy keeps head, tail and the closed bit, but not frozen.
                newSegment._state = state and 0x1000000000000000L.inv()
                // Only the first copy is installed; losing threads loop and return the winner's
                // segment.
                nextUpdater.compareAndSet(this, null, newSegment)
            }
        }
    }

    /**
     * @return [REMOVE_FROZEN] - this segment is frozen
     * @return null            - no elements to poll
     * @return                 - the removed element
     */
    fun removeFirstOrNull(): Any? {
        var newHead = 0L
        var element: Any? = null
        while (true) {
            val state = _state
            // The caller must continue in next().
            if (state and 0x1000000000000000L != 0L) return REMOVE_FROZEN
            val head = (state and 0x3fffffffL).toInt()
            val mask = this.mask
            val headIndex = mask and head
            if (((state and 0xfffffffc0000000L) shr 30).toInt() and mask == headIndex) {
                return null
            }

            element = array.get(headIndex)
            // A producer has claimed this slot but not written it; with several producers it
            // spins.
            if (element == null) {
                if (isSingleProducer) return null
                continue
            }

            // A copied slot whose element hasn't arrived yet counts as empty.
            if (element is Placeholder) {
                return null
            }

            newHead = ((head + 1) and 0x3fffffff).toLong()
            if (stateUpdater.compareAndSet(this, state, (state and 0x3fffffffL.inv()) or newHead)) {
                array.set(this.mask and head, null)
                return element
            }
            // With one producer, a failed CAS means the segment was frozen or closed; the head is
            // then moved in the segment that holds the element.
            if (isSingleProducer) {
                break
            }
        }

        // move the head in the segment that now holds the element, following frozen segments
        var segment = this
        while (true) {
            val state = segment._state
            val head = (state and 0x3fffffffL).toInt()
            if (state and 0x1000000000000000L != 0L) {
                segment = segment.next()
            } else {
                // The head is advanced in the first unfrozen segment, where the element was
                // copied.
                if (!stateUpdater.compareAndSet(segment, state, (state and 0x3fffffffL.inv()) or newHead)) continue
                segment.array.set(segment.mask and head, null)
                return element
            }
        }
    }

    private class Placeholder(@JvmField val index: Int)

    companion object {
        @JvmField
        val REMOVE_FROZEN = StringWrapper("REMOVE_FROZEN")
        /**
         * Field names are given as strings; renaming _next or _state breaks these updaters.
         */
        private val nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(QueueSegment::class.java, Any::class.java, "_next")
        private val stateUpdater = AtomicLongFieldUpdater.newUpdater(QueueSegment::class.java, "_state")
    }
}
