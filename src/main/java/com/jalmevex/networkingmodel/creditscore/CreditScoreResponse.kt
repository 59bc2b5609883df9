/*
 * Carries a single credit score, which stays null when absent.
 */
package com.jalmevex.networkingmodel.creditscore

data class CreditScoreResponse(
        val score: Long?
)
