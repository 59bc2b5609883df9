/*
 * Result payload that ProcessRemittanceResponse may carry as its nullable output; every field here
 * is non-null.
 */
package com.jalmevex.networkingmodel.remittance

data class ProcessRemittanceOutput(
    val amount: Double,
    val operationId: Long,
    val partnerId: Long,
    val partnerTransactionId: String,
    val referenceNumber: String,
)
