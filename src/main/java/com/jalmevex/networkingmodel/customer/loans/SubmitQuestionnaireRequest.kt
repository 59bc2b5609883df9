/*
 * Pairs a question id with an answer value of any type, tagged by its payload kind.
 */
package com.jalmevex.networkingmodel.customer.loans

data class SubmitQuestionnaireRequest(
    val questionId: Long,
    val type: SubmitQuestionnaireType,
    val value: Any
)
