/*
 * Carries a payment's operation id, reference number, provider attributes, refund flag and
 * cool-off period; as a plain class, instances compare by identity.
 */
package com.jalmevex.networkingmodel.insurance

class PayInsuranceOutput(
        val operationId: Long,
        val referenceNumber: String,
        val providerAttributes: ProviderAttribute,
        val refundable: Boolean,
        val coolOffPeriod: Int
)
