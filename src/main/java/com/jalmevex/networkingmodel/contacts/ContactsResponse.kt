/*
 * Wraps a list of ContactItemResponse values under a single result field.
 */
package com.jalmevex.networkingmodel.contacts

data class ContactsResponse(
    val result: List<ContactItemResponse>
)
