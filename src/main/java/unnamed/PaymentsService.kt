package unnamed

/**
 * Gives the bills screens the payments API as their repository.
 */
class PaymentsService(val repository: PaymentsApi)
