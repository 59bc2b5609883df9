package com.jalmevex.networkingmodel.system

/**
 * Data class representing the account system setup configuration.
 *
 * @property billPaymentsEnabled  Flag for bill payment feature
 * @property customerLoanApplicationsEnabled Flag for allowing customers to apply loan
 * @property internalTransfersEnabled Flag for internal transfers
 * @property externalTransfersEnabled Flag for external transfers
 * @property prepaidPaymentsEnabled Flag for pre-paid payments
 * @property topUpPaymentsEnabled Flag for top-up payments
 * @property depositOperationPartners List of deposit partners.
 * @property withdrawalOperationPartners List of withdrawal partners.
 * @property allowedProspectApplicationIdDocumentTypeCodes List of allowed application id document type.
 * @property partnerOperationMerchants List of partner operation merchants.
 */
data class AccountSystemSetupResponse(
    val billPaymentsEnabled: Boolean,
    val customerLoanApplicationsEnabled: Boolean,
    val internalTransfersEnabled: Boolean,
    val externalTransfersEnabled: Boolean,
    val prepaidPaymentsEnabled: Boolean,
    val topUpPaymentsEnabled: Boolean,
    val depositOperationPartners: List<String>,
    val withdrawalOperationPartners: List<String>,
    val allowedProspectApplicationIdDocumentTypeCodes: List<String>,
    val partnerOperationMerchants: List<PartnerOperationMerchant>,
    // Optional product number mask.
    val productNumberMask: String?,
    val customProperties: List<CustomProperty>
)
