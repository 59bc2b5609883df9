package unnamed

/**
 * Constructed with the add-ons API and the remittance partner mapper.
 */
class AddonsRepository2(
    val addonsService: AddonsApi,
    val remittancePartnerMapper: RemittancePartnerMapper
)
