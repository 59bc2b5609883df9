/*
 * Request data for a transfer by bank code and target account number; recipientMobileNo defaults
 * to null when omitted.
 */
package com.jalmevex.networkingmodel.transfer.other

data class OtherTransferRequest(
    val amount: Double,
    val bankCode: String,
    val productId: Long,
    val recipientName: String,
    val targetAccountNumber: String,
    val title: String,
    val recipientMobileNo: String? = null
)
