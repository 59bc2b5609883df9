package com.jalmevex.networkingmodel.insurance

/**
 * Represents a payment request for insurance on behalf of another person
 */
data class PayInsuranceOnBehalfOfRequest(
    val insuranceProductId: Long,
    val productId: Long,
    val beneficiaryFullName: String?,
    val beneficiaryRelationship: String?,
    val onBehalfOfDetails: InsuranceOnBehalfOfDetails,
    val paymentInterval: String,
)
