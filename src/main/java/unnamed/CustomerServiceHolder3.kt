/*
 * Holds a CustomerApiService so it can be passed as a single dependency.
 */
package unnamed

class CustomerServiceHolder3(val customerService: CustomerApiService)
