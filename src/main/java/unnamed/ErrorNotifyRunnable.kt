/*
 * When run, resumes the given continuation through its interceptor with the stored exception as a
 * failure, so the suspended code sees it thrown.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

class ErrorNotifyRunnable(
    private val subscriber: Continuation<Any?>,
    private val error: Exception,
) : Runnable {
    override fun run() {
        subscriber.intercepted().resumeWith(Result.failure(error))
    }
}
