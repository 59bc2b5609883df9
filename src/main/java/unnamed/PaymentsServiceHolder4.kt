/*
 * Holds one PaymentsApi reference so other code can reach the payments service.
 */
package unnamed

class PaymentsServiceHolder4(val paymentsService: PaymentsApi)
