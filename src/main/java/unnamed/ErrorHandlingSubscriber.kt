/*
 * Passes a failed job's exception to handleCoroutineException and returns true to mark it handled.
 */
package unnamed

open class ErrorHandlingSubscriber(context: CoroutineContext, cancellable: Boolean) : AbstractCancellableCoroutine<Unit>(context, cancellable) {

    override fun handleJobException(cause: Throwable): Boolean {
        handleCoroutineException(scopeContext, cause)
        return true
    }
}
