/*
 * Delayed runnable that runs a wrapped task and then resets its counter callback; toString reports
 * the task, delay and callback.
 */
package unnamed

internal class ScheduledTask(
    private val task: Runnable,delayMillis: Long,
    callback: CounterCallback
) : DelayedRunnable(delayMillis, callback) {
    override fun run() {
        try {
            task.run()
        } finally {
            // Placed in finally so the callback is reset even when the task throws.
            callback.reset()
        }
    }

    override fun toString(): String = StringBuilder("Task[")
        .append(classSimpleName(task))
        .append('@')
        .append(hexAddress(task))
        .append(", ")
        .append(delayMillis)
        .append(", ")
        .append(callback)
        .append(']')
        .toString()
}
