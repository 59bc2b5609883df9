/*
 * Carries the full details of one insurance product: its pricing, coverages, eligible ages,
 * provider, category, payment intervals and dependent rules.
 */
package com.jalmevex.networkingmodel.insurance

/**
 * Only code, coveragePeriodInMonths, id, name, premium, provider, allowPaymentOnBehalfOf,
 * paymentIntervals and allowDependents are non-null, so callers must handle absent values for
 * every other field.
 */
data class InsuranceProductDetailsResponse(
    val code: String,
    val coveragePeriodInMonths: Int,
    val id: Long,
    val name: String,
    val premium: Double,
    val coverages: List<InsuranceCoverageResponse>?,
    val description: String?,
    val maxEligibleAge: Int?,
    val minEligibleAge: Int?,
    val tcSiteCode: String?,
    val provider: String,
    val category: InsuranceCategoryResponse?,
    val healthDeclaration: String?,
    val oneTimePayment: Double?,
    val allowPaymentOnBehalfOf: Boolean,
    val monthlyPayment: Double?,
    val yearlyPayment: Double?,
    val paymentIntervals: List<InsurancePaymentIntervals>,
    val allowDependents: Boolean,
    val dependentRules: List<DependentRuleResponse>?,
)
