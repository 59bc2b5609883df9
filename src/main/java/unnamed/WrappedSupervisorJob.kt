/*
 * Open Unit coroutine over AbstractCancellableCoroutine that is also an ErrorHandler, adding no
 * members.
 */
package unnamed

open class WrappedSupervisorJob(parentContext: ue8, supervisor: Boolean) :
    AbstractCancellableCoroutine<Unit>(parentContext, supervisor),
    ErrorHandler
