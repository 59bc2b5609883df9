/*
 * An event loop tied to the thread given at construction, which getThread returns.
 */
package unnamed

class ThreadEventLoop(private val thread: Thread) : EventLoopBase() {
    override fun getThread(): Thread = thread
}
