/*
 * One loan fee with its FeeType; fixedAmount and percentageAmount may be null.
 */
package com.jalmevex.networkingmodel.customer.loans

data class DtLoanFee(
    val feeAmount: Double,
    val feeDefinitionId: Long,
    val feeName: String,
    val feeType: FeeType,
    val fixedAmount: Double?,
    val percentageAmount: Double?
)
