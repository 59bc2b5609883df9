/*
 * Pairs a partner id with the reference number to be validated.
 */
package com.jalmevex.networkingmodel.remittance

data class ValidateMtcnRequest(
    val partnerId: Long,
    val referenceNumber: String
)
