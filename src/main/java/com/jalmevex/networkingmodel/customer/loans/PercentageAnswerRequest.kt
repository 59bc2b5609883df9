/*
 * Pairs a string code with a Double share; no range is enforced.
 */
package com.jalmevex.networkingmodel.customer.loans

data class PercentageAnswerRequest(
    val code: String,
    val share: Double
)
