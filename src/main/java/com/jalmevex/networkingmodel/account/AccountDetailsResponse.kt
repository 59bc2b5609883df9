/*
 * Holds one account's id, balance, total credited interest and interest rate.
 */
package com.jalmevex.networkingmodel.account

data class AccountDetailsResponse(
    val id: Long,
    val balance: Double,
    val totalInterestCredited: Double,
    val interestRate: Double
)
