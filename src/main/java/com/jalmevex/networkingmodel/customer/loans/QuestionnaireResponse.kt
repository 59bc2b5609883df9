/*
 * Immutable record of one questionnaire question, holding its type, position counters and a
 * nullable options list.
 */
package com.jalmevex.networkingmodel.customer.loans

data class QuestionnaireResponse(
    val id: Long,
    val last: Boolean,
    val name: String,
    val position: Int,
    val options: List<QuestionnaireOptions>?,
    val remainingQuestions: Int,
    val totalNumberOfQuestions: Int,
    val type: QuestionnaireType,
)
