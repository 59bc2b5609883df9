/*
 * Immutable loan summary record in which every amount is a Double, every date is a String, and
 * nextPaymentDate is the only nullable date.
 */
package com.jalmevex.networkingmodel.customer.loans

/**
 * Because notes defaults to null, callers may leave it out, and as a data class its equals and
 * hashCode still cover every constructor property, notes included.
 */
data class ReadLoansResponse(
    val balance: Double,
    val createdOn: String,
    val customerId: Long,
    val holdsBalance: Double,
    val id: Long,
    val nextPaymentAmount: Double,
    val nextPaymentBalance: Double,
    val nextPaymentDate: String?,
    val noOfDaysToNextPayment: Int,
    val nonPaidAmortizationCount: Int,
    val overdue: Boolean,
    val overpaid: Boolean,
    val paymentPeriod: Int,
    val previousPaymentDate: String,
    val principalBalance: Double,
    val productName: String,
    val productNumber: String,
    val totalBalance: Double,
    val totalPendingPayments: Double,
    val status : DtLoanStatus,
    /** The customer's own note on the loan; the list sorts by it. */
    val notes: String? = null
)
