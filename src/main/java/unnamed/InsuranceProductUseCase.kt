package unnamed

/** The insurance operations service with its product mapper; the availed details cancel through it. */
class InsuranceProductUseCase(
    val service: AddonsApi,
    val insuranceProductMapper: InsuranceProductMapper
)
