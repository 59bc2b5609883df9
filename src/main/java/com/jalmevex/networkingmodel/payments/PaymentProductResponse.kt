/*
 * Describes one payment product with its charges, amount limits and dynamic field definitions.
 */
package com.jalmevex.networkingmodel.payments

/**
 * Charges and limits are non-null doubles, but description, logo URL and the dynamic field list
 * may be null, so callers must handle a missing field list.
 */
data class PaymentProductResponse(
    val category: String,
    val code: String,
    val id: Long,
    val name: String,
    val description: String?,
    val paymentGroup: String,
    val totalCharges: Double,
    val bankCharge: Double,
    val logoUrl: String?,
    val maxAmount: Double,
    val minAmount: Double,
    val serviceCharge: Double,
    val dynamicFields: List<DynamicFieldResponse>?
)
