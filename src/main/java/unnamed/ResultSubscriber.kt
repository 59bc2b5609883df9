/*
 * Subclass of zh8, constructed with true, that completes by resuming observer with qd8.e0(state,
 * observer). O resumes directly, while g goes through pk8.b; y is fixed to true.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

open class ResultSubscriber<T>(context: CoroutineContext, @JvmField val observer: Continuation<T>) :
    zh8<T>(context, true), we8 {

    override fun O(state: Any?) {
        observer.resumeWith(qd8.e0(state, observer))
    }

    override fun g(state: Any?) {
        pk8.b(qd8.G(observer), qd8.e0(state, observer), null, 2)
    }

    final override fun y(): Boolean = true
}
