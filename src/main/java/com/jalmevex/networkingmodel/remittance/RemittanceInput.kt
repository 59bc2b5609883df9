/*
 * Pairs a partner ID with a reference number as the remittanceInput of ProcessRemittanceRequest.
 */
package com.jalmevex.networkingmodel.remittance

data class RemittanceInput(
    val partnerId: Long,
    val referenceNumber: String,
)
