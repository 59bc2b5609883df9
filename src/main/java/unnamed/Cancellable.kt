/*
 * Something whose ongoing work is stopped by one dispose call.
 */
package unnamed

interface Cancellable {
    fun dispose()
}
