/*
 * Pairs a validity flag with a list of error message strings.
 */
package com.jalmevex.networkingmodel.payments

data class PaymentValidationResponse(
    val errorMessages: List<String>,
    val paymentValid: Boolean
)
