/*
 * Holds the payments API so it can be passed around as one value.
 */
package unnamed

class PaymentServiceHolder(val paymentService: PaymentsApi)
