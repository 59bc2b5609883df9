/*
 * Holds a Long id alongside code, name and paymentGroup strings.
 */
package com.jalmevex.networkingmodel.payments

data class CategoryDetailsResponse(
    val code: String,
    val id: Long,
    val name: String,
    val paymentGroup: String
)
