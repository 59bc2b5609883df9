/*
 * Resumes the wrapped observer with a result while the thread-context elements of the observer's
 * context are installed on the current thread. The result first goes through recoverStackTrace.
 * Then updateThreadContext installs the elements and returns the previous state, which
 * restoreThreadContext later puts back.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

class ThreadContextContinuation<T>(
    context: CoroutineContext,
    continuation: Continuation<T>
) : ResultSubscriber<T>(context, continuation) {
    override fun resumeWith2(result: Any?) {
        val state = result.recoverStackTrace(observer)
        val context = observer.context
        val undispatchedCompletion = updateThreadContext(context, null)
        try {
            observer.resumeWith(state)
        } finally {
            // Running this in finally restores the thread's previous context even when resumeWith
            // throws, so thread-local values do not leak into later work on this thread.
            restoreThreadContext(context, undispatchedCompletion)
        }
    }
}
