/*
 * Exposes the wrapped Iterable's own iterator through ih8.
 */
package unnamed

class IterableWrapper3(
    private val iterable: Iterable<Any>
) : ih8<Any> {

    override operator fun iterator(): Iterator<Any> {
        return iterable.iterator()
    }
}
