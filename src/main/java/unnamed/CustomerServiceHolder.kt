package unnamed

/**
 * Only wraps a CustomerApiService so it can be passed as one value.
 */
class CustomerServiceHolder(val customerService: CustomerApiService)
