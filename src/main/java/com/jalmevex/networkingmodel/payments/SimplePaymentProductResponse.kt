/*
 * Holds one payment product as read from a response, with required identifiers and a category,
 * while description and logoUrl may be null.
 */
package com.jalmevex.networkingmodel.payments

data class SimplePaymentProductResponse(
    val category: String,
    val code: String,
    val id: Long,
    val name: String,
    val paymentGroup: String,
    val description: String?,
    val logoUrl: String?,
)
