package unnamed

/** Fetches one insurance product's details; callers map the response with its mapper. */
class GetInsuranceProductDetailsUseCase(
    val addonsService: AddonsApi,
    val insuranceDetailsMapper: InsuranceDetailsMapper
)
