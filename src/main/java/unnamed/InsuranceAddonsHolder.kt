package unnamed

/**
 * Groups the addons service and details mapper; no behaviour of its own.
 */
class InsuranceAddonsHolder(
	val addonsService: AddonsApi,
	val insuranceDetailsMapper: InsuranceDetailsMapper
)
