package com.jalmevex.networkingmodel.customer.loans

/**
 * Holds provider contact details, each of which may be null.
 */
data class LoanProviderDetails(
    val email: String?,
    val name: String?,
    val phoneNumbers: List<String>?,
    val website: String?
)
