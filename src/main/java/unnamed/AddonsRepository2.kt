package unnamed

/**
 * Constructed with the add-ons API and the remittance partner mapper.
 */
class AddonsRepository2(
    private val addonsService: AddonsApi,
    private val remittancePartnerMapper: RemittancePartnerMapper
)
