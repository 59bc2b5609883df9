/*
 * Holds the inputs for a loan simulation. Principal, amortization count and payment interval are
 * required, and the other four fields default to null when left out.
 */
package com.jalmevex.networkingmodel.customer.loans

data class CreateLoanSimulationsRequest(
    val principalAmount: Double,
    val totalAmortizationNumber: Int,
    val paymentInterval: PaymentInterval,
    val grantDate: String? = null,
    val productCategoryId: Long? = null,
    val productTypeId: Long? = null,
    val grossMonthlyIncome: Double? = null,

)
