/*
 * Wraps a CustomerApiService instance in a single read-only property.
 */
package unnamed

class CustomerServiceHolder4(val customerService: CustomerApiService)
