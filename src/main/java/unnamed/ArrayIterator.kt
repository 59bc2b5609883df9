/*
 * Iterates the array in order from index zero.
 */
package unnamed

class ArrayIterator<out T>(val array: Array<out T>) : Iterator<T> {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ already ran before the failed read, so undo it.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
