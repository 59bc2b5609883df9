/*
 * Carries one loan simulation result as twelve immutable, non-null values.
 */
package com.jalmevex.networkingmodel.customer.loans

/**
 * No parameter has a default, so every value must be passed at construction.
 */
data class LoanSimulationItemResponse(
    val averageAmortizationAmount: Double,
    val eirAnnual: Double,
    val eirPeriodic: Double,
    val interestRate: Double,
    val paymentInterval: PaymentInterval,
    val principalAmount: Double,
    val productType: ProductType,
    val releaseAmount: Double,
    val totalAmortizationNumber: Int,
    val totalCost: Double,
    val totalRepayment: Double,
    val grossEirAnnual: Double,
)
