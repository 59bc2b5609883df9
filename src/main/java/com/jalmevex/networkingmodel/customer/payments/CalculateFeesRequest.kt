/*
 * Carries a payment amount, product, service code and dynamic field values as one value.
 */
package com.jalmevex.networkingmodel.customer.payments

data class CalculateFeesRequest(
    val amount: Double,
    val paymentGroup: String,
    val productId: Long,
    val serviceCode: String,
    val dynamicFieldValues: Map<String, String>,
)
