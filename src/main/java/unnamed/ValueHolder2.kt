/*
 * Read-only holder exposing one value; covariant T lets ValueHolder2<Sub> serve as
 * ValueHolder2<Super>.
 */
package unnamed

interface ValueHolder2<out T> {
    val value: T
}
