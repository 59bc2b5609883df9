package unnamed

/**
 * Payments service dependency holder
 */
class PaymentsServiceHolder(
    val paymentsService: PaymentsApi
)
