/*
 * Wraps a PaymentsApi instance, exposed read-only as paymentsService.
 */
package unnamed

class PaymentsHolder2(val paymentsService: PaymentsApi)
