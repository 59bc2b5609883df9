/*
 * Declares a job handle that lives in a CoroutineContext under the Key companion. It exposes
 * activity state, cancellation, attaching child links, completion callbacks and an explicit start.
 * registerOnCompletion returns a Cancellable, the handle for that registration.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

interface CoroutineJob : CoroutineContext.Element {

    fun getCancellationException(): CancellationException

    fun cancel(exception: CancellationException?)

    val isActive: Boolean

    fun attachChild(child: ChildJobLink): ChildJobHandle

    fun registerOnCompletion(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: (Throwable) -> Unit
    ): Cancellable

    fun start(): Boolean

    companion object Key : CoroutineContext.Key<CoroutineJob> {
        init {
            // Referencing it makes sure CoroutineExceptionHandler is initialized together with this key
            CoroutineExceptionHandler
        }
    }
}
