/*
 * A singleton iterable whose every iterator() call returns the shared EmptyIteratorProvider.EMPTY.
 */
package unnamed

object EmptyIterable2 : TypedIterable<Any?> {
    override fun iterator(): Iterator<Any?> = EmptyIteratorProvider.EMPTY
}
