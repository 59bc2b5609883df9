/*
 * Wraps one Payload and exposes it as a read-only property.
 */
package unnamed

class PayloadHolder(val payload: Payload)
