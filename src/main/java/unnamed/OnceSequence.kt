package unnamed

import java.util.concurrent.atomic.AtomicReference

/** A [Sequence] decorator that allows iterating it only once.
 * Throws an [IllegalStateException] when trying to call [iterator] more than once.
 * */
internal class OnceSequence<out T>(sequence: Sequence<T>): Sequence<T> {
    private val sequenceRef = AtomicReference<Sequence<T>?>(sequence)

    override fun iterator(): Iterator<T> {
        // getAndSet hands the sequence to exactly one caller, even across threads. Every later
        // call gets null and throws.
        val sequence = sequenceRef.getAndSet(null)
            ?: throw IllegalStateException("This sequence can be consumed only once.")

        return sequence.iterator()
    }
}
