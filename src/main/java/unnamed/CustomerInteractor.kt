package unnamed

/**
 * Holds the customer API service and exposes no methods.
 */
class CustomerInteractor(
    val customerService: CustomerApiService
) {



}
