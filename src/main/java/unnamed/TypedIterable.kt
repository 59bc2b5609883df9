/*
 * Covariant type whose iterator operator lets instances be used in for loops.
 */
package unnamed

public interface TypedIterable<out T> {

    public operator fun iterator(): Iterator<T>

}
