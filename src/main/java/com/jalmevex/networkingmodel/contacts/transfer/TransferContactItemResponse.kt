/*
 * Holds one transfer contact; id, account number, channel and subchannel are non-null, while bank
 * code, customer id, recipient name and remarks may be null.
 */
package com.jalmevex.networkingmodel.contacts.transfer

data class TransferContactItemResponse(
    val id: Long,
    val accountNumber: String,
    val channel: TransferContactChannel,
    val bankCode: String?,
    val customerId: Long?,
    val recipientName: String?,
    val remarks: String?,
    val subchannel: String
)
