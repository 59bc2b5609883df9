/*
 * Carries a transfer contact with no id; recipientName is required, while bankCode and subchannel
 * may be null.
 */
package com.jalmevex.networkingmodel.contacts.transfer

data class TransferContactRequest(
    val accountNumber: String,
    val channel: TransferContactChannel,
    val recipientName: String,
    val bankCode: String?,
    val subchannel: String?
)
