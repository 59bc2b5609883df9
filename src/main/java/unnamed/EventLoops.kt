/*
 * Gives each thread one EventLoop: the first call on a thread creates a ThreadEventLoop for it,
 * and later calls return that same loop.
 */
package unnamed

object EventLoops {
    private val loops = ThreadLocal<EventLoop>()

    fun current(): EventLoop {
        var result = loops.get()
        if (result != null) {
            return result
        }

        result = ThreadEventLoop(Thread.currentThread())
        loops.set(result)
        return result
    }
}
