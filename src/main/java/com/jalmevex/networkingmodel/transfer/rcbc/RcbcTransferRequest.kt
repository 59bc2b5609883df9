/*
 * Holds a transfer's amount, product, recipient and target account; the recipient mobile number is
 * optional.
 */
package com.jalmevex.networkingmodel.transfer.rcbc

data class RcbcTransferRequest(
    val amount: Double,
    val productId: Long,
    val recipientName: String,
    val targetAccountNumber: String,
    val title: String,
    val recipientMobileNo: String? = null
)
