/*
 * Wraps a single iterator, so every iterator() call returns the same instance.
 */
package unnamed

class IterableWrapper(val iterator: Iterator<*>) : ih8<Any?> {

    override fun iterator() = iterator
}
