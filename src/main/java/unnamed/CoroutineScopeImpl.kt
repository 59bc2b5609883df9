/*
 * Subscriber that creates a continuation from block at construction and starts it in onCancelling.
 */
package unnamed

class CoroutineScopeImpl(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) : ErrorHandlingSubscriber(context, false) {

    private val continuation = createContinuation(block, this, this)

    override fun onCancelling() {
        startContinuation(continuation, this)
    }
}
