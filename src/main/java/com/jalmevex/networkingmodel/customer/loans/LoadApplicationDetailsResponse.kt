/*
 * Immutable data class holding one loan application's amounts, rates, status and file attributes;
 * Kotlin generates equals, hashCode, copy and componentN functions from its constructor
 * properties.
 */
package com.jalmevex.networkingmodel.customer.loans

/**
 * Only submittedOn is nullable, so every other value must be supplied to build an instance.
 */
data class LoadApplicationDetailsResponse(
    val averageAmortizationAmount: Double,
    val customerId: Long,
    val eirAnnual: Double,
    val eirPeriodic: Double,
    val id: Long,
    val interestRate: Double,
    val paymentInterval: PaymentInterval,
    val principalAmount: Double,
    val productTypeId: Long,
    val productTypeName: String,
    val releaseAmount: Double,
    val status: LoanApplicationStatus,
    val totalAmortizationNumber: Int,
    val totalCost: Double,
    val submittedOn: String?,
    val referenceNo: String,
    val grossEirAnnual: Double,
    val fileAttributes: List<FileAttribute>,
)
