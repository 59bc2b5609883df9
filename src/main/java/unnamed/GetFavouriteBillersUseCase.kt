/*
 * Holds a PaymentsApi instance as a public read-only property for other code.
 */
package unnamed

class GetFavouriteBillersUseCase(
        val paymentsService: PaymentsApi
)
