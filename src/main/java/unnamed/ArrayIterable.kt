/*
 * Exposes an array as a Sequence, and each iterator() call walks the array again.
 */
package unnamed

class ArrayIterable(
    private val array: Array<Any?>
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        return array.iterator()
    }
}
