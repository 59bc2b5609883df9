/*
 * Wraps a single CustomerService as a public property.
 */
package unnamed

class CustomerServiceHolder2(val customerService: CustomerService)
