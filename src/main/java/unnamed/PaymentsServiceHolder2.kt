/*
 * Holds a PaymentsApi in a private property and exposes no members.
 */
package unnamed

class PaymentsServiceHolder2(
    private val paymentsService: PaymentsApi
)
