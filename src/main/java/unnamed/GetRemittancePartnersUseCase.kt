/*
 * Bundles an AddonsApi with a RemittancePartnerMapper for callers to use together.
 */
package unnamed

class GetRemittancePartnersUseCase(
    val addonsService: AddonsApi,
    val remittancePartnerMapper: RemittancePartnerMapper
)
