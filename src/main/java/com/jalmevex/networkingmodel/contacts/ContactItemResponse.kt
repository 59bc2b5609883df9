/*
 * Holds one contact's id, name and lists of account and mobile numbers; either list may be empty.
 */
package com.jalmevex.networkingmodel.contacts

data class ContactItemResponse(
    val id: Long,
    val accountNumbers: List<String>,
    val mobileNumbers: List<String>,
    val name: String
)
