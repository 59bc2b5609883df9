/*
 * Holds the values sent to open a loan application; grantDate is the only field that may be null.
 */
package com.jalmevex.networkingmodel.customer.loans

data class CreateLoanApplicationRequest(
    val paymentInterval: PaymentInterval,
    val principalAmount: Double,
    val totalAmortizationNumber: Int,
    val productTypeId: Long,
    val grossMonthlyIncome: Double,
    val grantDate: String?
)
