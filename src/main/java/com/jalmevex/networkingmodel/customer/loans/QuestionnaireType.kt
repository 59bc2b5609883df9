/*
 * Enum of the three question kinds carried by QuestionnaireResponse.type, with ordinals in
 * declaration order.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class QuestionnaireType{
    SINGLE_CHOICE,
    PERCENTAGE,
    IMPULSIVENESS,
}
