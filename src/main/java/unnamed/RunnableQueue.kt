/*
 * Queues runnables and runs them in FIFO order during enqueue. A draining flag blocks reentrant
 * drains, so a runnable queued from inside a run is picked up by the outer loop.
 */
package unnamed

import java.util.ArrayDeque
import java.util.Queue

class RunnableQueue {

    var paused = false

    private var draining = false

    var enabled = true

    private val queue: Queue<Runnable?> = ArrayDeque()

    /**
     * Draining continues only while paused is true or enabled is false.
     */
    fun isRunnable() = paused || !enabled

    fun drain() {
        if (draining) {
            return
        }
        try {
            draining = true
            while (!(queue.isEmpty()) && isRunnable()) {
                val r = queue.poll()
                r?.run()
            }
        } finally {
            draining = false
        }
    }

    fun enqueue(runnable: Runnable?) {
        if (!queue.offer(runnable)) {
            throw IllegalStateException("cannot enqueue any more runnables")
        }
        drain()
    }

}
