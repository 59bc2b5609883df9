package unnamed

import com.jalmevex.networkingmodel.customer.operation.OperationRequest
import io.reactivex.functions.Function

/**
 * Every call returns the same request instance passed to the constructor.
 */
class OperationRequestMapper<T, R>(private val request: OperationRequest) : Function<List<*>, OperationRequest> {

    /**
     * Ignores the received list and returns the stored request.
     */
    override fun apply(it: List<*>): OperationRequest = request
}
