/*
 * Adapts a plain callback to a job list node: both normal completion and error handling pass the
 * cause straight to the same handler.
 */
package unnamed

class InvokeOnCompletion(
    job: oj8,
    private val handler: (Throwable?) -> Unit
) : JobListNode<oj8>(job) {
    override fun invoke(cause: Throwable?) = handler.invoke(cause)
    override fun handleError(cause: Throwable) = handler.invoke(cause)
    override fun toString() = "InvokeOnCompletion[${InvokeOnCompletion::class.java.simpleName}@${hexAddress(this)}]"
}
