/*
 * Handler holding a parent job: invoking it tells the child that the parent was cancelled, and
 * childCancelled defers to the parent's answer.
 */
package unnamed

class ChildJobHandle(job: CoroutineJob, private val childJob: ChildCoroutineJob): JobHolder<CoroutineJob>(job), ChildCancellationHandler {
    override fun invoke(cause: Throwable) {
        childJob.parentCancelled(job)
    }

    override fun childCancelled(cause: Throwable): Boolean = job.childCancelled(cause)

    override fun toString(): String = "ChildHandle[$childJob]"
}
