/*
 * A Sequence that copies its source into a list and sorts that list again on every iterator()
 * call.
 */
package unnamed

class SortedIterable(
    private val source: Sequence<Any?>,
    private val comparator: Comparator<Any?>
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> =
        source.toMutableList().apply { sortWith(comparator) }.iterator()
}
