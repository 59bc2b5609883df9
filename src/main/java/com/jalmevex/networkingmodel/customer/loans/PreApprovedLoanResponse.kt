/*
 * Carries a pre-approved loan's amounts, schedule, fees, optional penalty and status as immutable
 * values.
 */
package com.jalmevex.networkingmodel.customer.loans

/**
 * Only productId, productNumber and penalty accept null; fees is non-null but may be empty.
 */
data class PreApprovedLoanResponse(
    val customerId: Long,
    val interestRate: Double,
    val fees: List<DtLoanFee>,
    val id: Long,
    val interestAmount: Double,
    val nextPaymentAmount: Double,
    val paymentInterval: PaymentInterval,
    val principalAmount: Double,
    val productId: Long?,
    val productNumber: String?,
    val releaseAmount: Double,
    val status: PreApprovedDtLoanStatus,
    val totalAmortizationNumber: Int,
    val totalRepayment: Double,
    val monthlyInterestRate: Double,
    val penalty: DtLoanPenalty?
)
