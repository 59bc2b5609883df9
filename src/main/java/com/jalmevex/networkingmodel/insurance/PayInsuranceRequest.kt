package com.jalmevex.networkingmodel.insurance

/**
 * Represents a payment request for insurance
 */
data class PayInsuranceRequest(
        val insuranceProductId: Long,
        val occupation: String?,
        val productId: Long,
        val beneficiaryFullName: String?,
        val beneficiaryRelationship: String?,
        val paymentInterval: String,
)
