package unnamed

import com.jalmevex.networkingmodel.customer.operation.OperationRequest

/**
 * Every call returns the same request instance passed to the constructor.
 */
class OperationRequestMapper<T, R>(private val request: OperationRequest) : bb8<List<*>, OperationRequest> {

    /**
     * Ignores the received list and returns the stored request.
     */
    override fun a(it: List<*>): OperationRequest = request
}
