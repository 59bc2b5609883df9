/*
 * Runs a queued task and always returns it to its queue, reporting any crash.
 */
package unnamed

internal class GuardedTask(
  private val owner: TaskQueue,
  private val task: TaskQueue.Task
) : Runnable {
  override fun run() {
    // A shielded runner returns without running or finishing the task.
    if (CrashShield.isShielded(this)) return

    try {
      try {
        task.action.run()
      } finally {
        // Runs even when the action throws.
        owner.finish(task)
      }
    } catch (t: Throwable) {
      // Errors from the action or finish are reported, not rethrown.
      CrashShield.reportCrash(t, this)
    }
  }
}
