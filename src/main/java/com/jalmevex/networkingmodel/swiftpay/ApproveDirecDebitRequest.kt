/*
 * Carries the item id and product id sent in an approval request.
 */
package com.jalmevex.networkingmodel.swiftpay

data class ApproveDirecDebitRequest(
    val id: Long,
    val productId: Long
)
