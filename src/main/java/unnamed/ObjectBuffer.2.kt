/*
 * Holds head and tail indices over a 16-slot backing array, and both indices start at zero.
 */
package unnamed

open class ObjectBuffer<T> {
    @JvmField var head = 0
    @JvmField var tail = 0
    @JvmField var elements = arrayOfNulls<Any>(16)
}
