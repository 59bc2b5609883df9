/*
 * Wraps the payments API as one value; only this module constructs it.
 */
package unnamed

class PaymentsDependencies internal constructor(val paymentsService: PaymentsApi)
