/*
 * Carries the details of one availed loan: rates, fees, amounts, payment schedule, penalty and
 * status. Only nextPaymentDate, id and penalty may be null. Dates stay as strings, and counts such
 * as totalAmortizationNumber and nonPaidAmortizationsCount are typed as Double.
 */
package com.jalmevex.networkingmodel.customer.loans

data class AvailedDtLoanResponse(
    val productName: String,
    val interestRate: Double,
    val fees: List<DtLoanFee>,
    val interestAmount: Double,
    val nextPaymentDate: String?,
    val nextPaymentAmount: Double,
    val paymentInterval: PaymentInterval,
    val principalAmount: Double,
    val id: Long?,
    val productNumber: String,
    val totalPendingPayments: Double,
    val releaseAmount: Double,
    val totalAmortizationNumber: Double,
    val totalRepayment: Double,
    val monthlyInterestRate: Double,
    val createdOn: String,
    val nonPaidAmortizationsCount: Double,
    val nextPaymentBalance: Double,
    val penalty: DtLoanPenalty?,
    val advanceInterestAmount: Double,
    val nextPaymentPrincipalAmount: Double,
    val lastPaymentPrincipalAmount: Double,
    val balance: Double,
    val status: DtLoanStatus
)
