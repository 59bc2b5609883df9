/*
 * Lists the four states that a pending item's status field can hold.
 */
package com.jalmevex.networkingmodel.swiftpay

enum class PendingDirecDebitStatus {
    PENDING,
    SUCCESS,
    REJECTED,
    CANCELED
}
