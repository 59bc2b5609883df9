/*
 * Three credit score states: NOT_ACTIVATED, IN_PROGRESS and ACTIVATED.
 */
package com.jalmevex.mobile.domain.creditscore

enum class CreditScoreState {
    NOT_ACTIVATED,
    IN_PROGRESS,
    ACTIVATED
}
