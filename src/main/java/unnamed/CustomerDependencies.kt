/*
 * Wraps the customer API service as one value; only this module constructs it.
 */
package unnamed

class CustomerDependencies internal constructor(val customerService: CustomerApiService)
