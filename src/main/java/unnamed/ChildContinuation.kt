/*
 * When invoked, hands the job's cancellationException to a child handle, letting a child-aware
 * continuation take it first.
 */
package unnamed

class ChildContinuation(
    job: CoroutineJob,
    val handle: ChildHandleNode<*>
) : JobHolder<CoroutineJob>(job) {
    override fun invoke(cause: Throwable?): UnitValue {
        handleError(cause)
        return UnitValue
    }

    /**
     * The exception passed on is always job.cancellationException, not the e argument.
     */
    override fun handleError(e: Throwable?) {
        val cancellationException = job.cancellationException
        var handled = false
        // In resume mode 2 a child-aware continuation may take the cancellation itself
        if (handle.resumeMode == 2) {
            (handle.continuation as? JobChildHandle)?.run {
                handled = childCancelled(cancellationException)
            }
        }

        // If nothing took the cancellation, the child is cancelled first and the handle is
        // disposed after.
        if (!handled) {
            handle.cancelChild(cancellationException)
            handle.dispose()
        }
    }

    override fun toString(): String {
        return "ChildContinuation[$handle]"
    }
}
