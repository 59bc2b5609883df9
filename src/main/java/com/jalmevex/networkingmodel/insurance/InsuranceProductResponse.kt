/*
 * Summarizes one insurance product. Unlike the details response, premium may be null, provider is
 * an enum, category is required, and an enabled flag is included.
 */
package com.jalmevex.networkingmodel.insurance

data class InsuranceProductResponse(
    val code: String,
    val coveragePeriodInMonths: Int,
    val id: Long,
    val name: String,
    val premium: Double?,
    val description: String?,
    val maxEligibleAge: Int?,
    val minEligibleAge: Int?,
    val provider: InsuranceProviderResponse,
    val category: InsuranceCategoryResponse,
    val oneTimePayment: Double?,
    val monthlyPayment: Double?,
    val yearlyPayment: Double?,
    val enabled: Boolean,
)
