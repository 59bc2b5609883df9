package unnamed

/** Fetches the insurance products; callers map the response with its mapper. */
class GetInsuranceProductsUseCase(
    val addonsService: AddonsApi,
    val insuranceProductMapper: InsuranceProductMapper
)
