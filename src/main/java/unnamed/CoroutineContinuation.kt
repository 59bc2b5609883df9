/*
 * Continuation-style callback: a coroutine context plus resumeWith taking an untyped result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineContinuation<T> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
