/*
 * Lists the three payload kinds a questionnaire answer can be tagged with.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class SubmitQuestionnaireType {
    SingleChoiceExecutionPayload,
    PercentageExecutionPayload,
    ImpulsivenessExecutionPayload
}
