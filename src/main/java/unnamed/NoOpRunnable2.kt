/*
 * A shared Runnable singleton whose run does nothing, for use wherever a callback is required.
 */
package unnamed

object NoOpRunnable2 : Runnable {
    override fun run() = Unit
}
