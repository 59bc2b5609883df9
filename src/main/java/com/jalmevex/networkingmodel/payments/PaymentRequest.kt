/*
 * Carries one payment's amount, group, product id, service code and field values, all non-null.
 */
package com.jalmevex.networkingmodel.payments

data class PaymentRequest(
    val amount: Double,
    val paymentGroup: String,
    val productId: Long,
    val serviceCode: String,
    val dynamicFieldValues: Map<String,String>
)
