package unnamed

/**
 * Holds one PaymentsApi, fixed at construction and private to this class.
 */
class PaymentsServiceHolder(
    private val paymentsService: PaymentsApi
)
