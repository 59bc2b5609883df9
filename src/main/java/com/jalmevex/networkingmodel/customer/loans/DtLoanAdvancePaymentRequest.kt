package com.jalmevex.networkingmodel.customer.loans

/**
 * Carries the account id, amount and loan id for an advance loan payment.
 */
data class DtLoanAdvancePaymentRequest(
    val accountId: Long,
    val amount: Double,
    val loanId: Long,
)
