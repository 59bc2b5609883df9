/*
 * Pairs a schedule and payment type with minimum and maximum amortization counts.
 */
package com.jalmevex.networkingmodel.customer.loans

data class PaymentOption(
    val maxAmortizationNo: Int,
    val minAmortizationNo: Int,
    val paymentInterval: PaymentInterval,
    val paymentType: PaymentType
)
