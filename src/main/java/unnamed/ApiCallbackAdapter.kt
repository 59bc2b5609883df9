package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Adapter class for [Continuation] class that is used as callback for network request.
 *
 */
class ApiCallbackAdapter(private val continuation: ValueContainer<ApiResponse>) : ErrorHandler2 {

    /**
     * A failure is rethrown at the suspension point. A continuation may be resumed only once.
     */
    override fun onFailure(call: HttpCall, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: HttpCall, response: ApiResponse) {
        continuation.resume(response)
    }
}
