/*
 * Exposes a TypedIterable as a Kotlin Iterable<Any?> by handing back its iterator, which makes it
 * usable in for loops.
 */
package unnamed

class IterableWrapper2(private val iterable: TypedIterable) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = iterable.iterator()
}
