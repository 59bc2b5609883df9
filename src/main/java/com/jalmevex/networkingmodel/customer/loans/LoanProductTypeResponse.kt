/*
 * Describes a loan product type with amount and term bounds, payment intervals, payment options
 * and interest type.
 */
package com.jalmevex.networkingmodel.customer.loans

data class LoanProductTypeResponse(
    val id: Long,
    val categoryId: Long?,
    val name: String,
    val description: String,
    val minAmount: Double,
    val maxAmount: Double,
    val minTerm: Int,
    val maxTerm: Int,
    val paymentIntervals: List<PaymentInterval>,
    val paymentOptions: List<PaymentOption>,
    val imageUrl: String?,
    val interestType: InterestType,
)
