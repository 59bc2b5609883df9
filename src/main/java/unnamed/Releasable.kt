/*
 * Declares two calls, release and close, for implementing types to provide.
 */
package unnamed

interface Releasable {
    fun release()

    fun close()
}
