/*
 * Loan penalty values, a percentage and a fixed amount, plus a present flag.
 */
package com.jalmevex.networkingmodel.customer.loans

data class DtLoanPenalty(
    val percentage: Double,
    val fixedAmount: Double,
    val present: Boolean
)
