/*
 * Contract for something that keeps a count that can be read and reset.
 */
package unnamed

interface CounterCallback {
    fun reset()
    fun getCount(): Int
}
