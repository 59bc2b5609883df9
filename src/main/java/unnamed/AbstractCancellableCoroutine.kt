/*
 * Base coroutine that is also its own job. resumeWith turns the result into a state and offers it
 * once to makeCompletingOnce. If that returns COMPLETING_PENDING, nothing more happens. Otherwise
 * afterResume gets the final state, which by default passes it to afterCompletion. initParentJob
 * attaches this job to whatever JobHandle the parent context holds under JobHandle.Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class AbstractCancellableCoroutine<T> (
        val parentContext: CoroutineContext,
        active: Boolean
) : CoroutineJob(active), JobHandle, CoroutineContinuation<T>, CoroutineScopeProvider {

    /**
     * The context adds this coroutine as an element to the parent context.
     */
    final override val context: CoroutineContext = parentContext.plus(this)

    override fun displayName(): String {
        val debugEnabled = COROUTINE_DEBUG
        return super.displayName()
    }

    final override fun onCompletionInternal(state: Any?) {
        if (state is HandledFailure) {
            // exceptional completion is only inspected here
            val cause = state.error
            val handled = state.handled
        }
    }

    final override fun onStartInternal() {
        onStart()
    }

    open fun afterResume(state: Any?) {
        afterCompletion(state)
    }

    fun initParentJob() {
        attachParent(parentContext[JobHandle.Key])
    }

    override val coroutineContext: CoroutineContext get() = context

    public override val isActive: Boolean get() = super.isActive

    final override fun resumeWith(result: Result<T>) {
        val state = makeCompletingOnce(result.toState(null))
        // A pending state means completion is not final yet, so afterResume is not run with it.
        if (state === COMPLETING_PENDING) {
            return
        }
        afterResume(state)
    }

    override fun nameString(): String =
        "${javaClass.simpleName} was cancelled"

    public final override fun handleException(exception: Throwable) {
        handleCoroutineException(context, exception)
    }

    open fun onStart() {}

}
