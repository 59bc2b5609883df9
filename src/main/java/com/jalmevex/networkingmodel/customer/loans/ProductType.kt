/*
 * Immutable record of a loan product, where imageUrl may be null and interestType is required.
 */
package com.jalmevex.networkingmodel.customer.loans

data class ProductType(
    val description: String,
    val id: Long,
    val name: String,
    val imageUrl: String?,
    val interestType: InterestType
)
