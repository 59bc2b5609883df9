/*
 * Immutable record of one questionnaire option; description may be null and orderNo is an integer.
 */
package com.jalmevex.networkingmodel.customer.loans

data class QuestionnaireOptions(
    val code: String,
    val description: String?,
    val name: String,
    val orderNo: Int,
)
