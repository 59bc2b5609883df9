/*
 * Wraps a list of TransferContactItemResponse values under a single result field.
 */
package com.jalmevex.networkingmodel.contacts.transfer

data class TransferContactsResponse(
    val result: List<TransferContactItemResponse>
)
