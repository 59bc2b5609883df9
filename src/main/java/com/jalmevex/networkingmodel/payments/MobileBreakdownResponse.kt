/*
 * Holds carrier and local format as required strings, while brand may be null.
 */
package com.jalmevex.networkingmodel.payments

data class MobileBreakdownResponse(
    val brand: String?,
    val carrier: String,
    val localFormat: String
)
