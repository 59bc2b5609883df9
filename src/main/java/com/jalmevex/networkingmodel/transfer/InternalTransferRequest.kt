/*
 * Carries the amount, recipient details, source id and contacts flag for an internal transfer.
 */
package com.jalmevex.networkingmodel.transfer

data class InternalTransferRequest(
    val amount: Double,
    val recipientName: String,
    val recipientIdentifier: String,
    val sourceId: Long,
    val updateCustomerContacts: Boolean
)
