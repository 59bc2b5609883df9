/*
 * Immutable data class with the same loan figures and status as LoadApplicationDetailsResponse,
 * minus productTypeName and fileAttributes.
 */
package com.jalmevex.networkingmodel.customer.loans

/**
 * Only submittedOn may be null; every other property is required at construction.
 */
data class LoanApplicationResponse(
    val averageAmortizationAmount: Double,
    val customerId: Long,
    val eirAnnual: Double,
    val eirPeriodic: Double,
    val id: Long,
    val interestRate: Double,
    val paymentInterval: PaymentInterval,
    val principalAmount: Double,
    val productTypeId: Long,
    val releaseAmount: Double,
    val status: LoanApplicationStatus,
    val totalAmortizationNumber: Int,
    val totalCost: Double,
    val submittedOn: String?,
    val referenceNo: String,
    val grossEirAnnual: Double,
)
