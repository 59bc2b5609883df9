/*
 * Holds an account summary: owner id, product name and number, and balance.
 */
package com.jalmevex.networkingmodel.account

data class AccountModelResponse(
    val id: Long,
    val customerId: Long,
    val productName: String,
    val productNumber: String,
    val balance: Double
)
