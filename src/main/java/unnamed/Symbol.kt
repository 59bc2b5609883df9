/*
 * Wraps a string and prints as exactly that string.
 */
package unnamed

class Symbol(@JvmField val a: String) {
    override fun toString(): String = a
}
