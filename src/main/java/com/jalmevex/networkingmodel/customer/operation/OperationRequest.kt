/*
 * Carries the amount, partner, product id and merchant id for an operation.
 */
package com.jalmevex.networkingmodel.customer.operation

data class OperationRequest(
    val amount: Double,
    val partner: String,
    val productId: Long,
    val merchantId: Long
)
