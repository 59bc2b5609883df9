package unnamed

/** The use-case definitions' name for this holder. */
typealias InsuranceDetailsUseCase = InsuranceAddonsHolder

/**
 * Groups the addons service and details mapper; no behaviour of its own.
 */
class InsuranceAddonsHolder(
	val addonsService: AddonsApi,
	val insuranceDetailsMapper: InsuranceDetailsMapper
)
