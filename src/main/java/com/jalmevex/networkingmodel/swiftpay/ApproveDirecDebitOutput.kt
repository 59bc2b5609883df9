/*
 * Holds the operation id carried as the output of an ApproveDirecDebitResponse.
 */
package com.jalmevex.networkingmodel.swiftpay

data class ApproveDirecDebitOutput(
    val operationId: Long
)
