/*
 * Carries a contact's account numbers, mobile numbers and name, with no id field.
 */
package com.jalmevex.networkingmodel.contacts

data class ContactRequest(
    val accountNumbers: List<String>,
    val mobileNumbers: List<String>,
    val name: String
)
