/*
 * Delivers an unhandled coroutine exception to each handler from ExceptionHandlerLoader, then to
 * the current thread's uncaught-exception handler, which receives it in every case.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

internal object CoroutineExceptionHelper {

    /**
     * Loaded once, on first access to this object.
     */
    val HANDLERS: List<CoroutineExceptionHandler> =
            ExceptionHandlerLoader.load().asSequence().toList()

    fun handleCoroutineException(ue: CoroutineContext, e: Throwable) {
        // use additional extension handlers
        for (handler in HANDLERS) {
            try {
                handler.handleException(ue, e)
            } catch (t: Throwable) {
                // Use thread's handler if handler is misbehaving
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(thread,
                    if (e === t) e else RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                        addSuppressed(e)
                    })
            }
        }
        // use thread's handler
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, e)
    }
}
