/*
 * One numbered amortization schedule entry: due date as a raw String, amounts as Double, plus its
 * DtLoanAmortizationStatus.
 */
package com.jalmevex.networkingmodel.customer.loans

data class DtLoanAmortizationResponse(
    val amortizationNumber : Int,
    val dueDate : String,
    val totalAmount: Double,
    val totalBalance : Double,
    val principalBalance : Double,
    val status: DtLoanAmortizationStatus,
    val totalExcessAmount : Double

)
