package unnamed

/**
 * Activates the customer's credit score: POST /api/customer/addons/score through the add-ons API.
 */
class InitiateCreditScoreUseCase(val creditScoreService: AddonsService)
