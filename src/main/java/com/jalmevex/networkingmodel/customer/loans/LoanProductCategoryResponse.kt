/*
 * Models a loan product category whose optional subcategories nest recursively as further
 * categories.
 */
package com.jalmevex.networkingmodel.customer.loans

data class LoanProductCategoryResponse(
    val id: Long,
    val name: String,
    val orderNo: Double,
    val imageUrl: String?,
    val subcategories: List<LoanProductCategoryResponse>?,
)
