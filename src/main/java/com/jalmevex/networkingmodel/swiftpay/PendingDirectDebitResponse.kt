/*
 * Models one pending entry with its amount, parties, references, validity window and status.
 */
package com.jalmevex.networkingmodel.swiftpay

/**
 * Dates stay raw strings here, and the four trailing fields are nullable, so each can come back
 * empty.
 */
data class PendingDirectDebitResponse(
    val amount: Double,
    val createdOn: String,
    val customerId: Int,
    val expired: Boolean,
    val id: Long,
    val merchantName: String,
    val merchantReferenceNo: String,
    val partnerId: Int,
    val partnerReferenceNo: String,
    val status: PendingDirecDebitStatus,
    val validUntil: String,
    val cbsCommandId: Int?,
    val cbsOperationId: Int?,
    val executedOn: String?,
    val rejectionReason: String?
)
