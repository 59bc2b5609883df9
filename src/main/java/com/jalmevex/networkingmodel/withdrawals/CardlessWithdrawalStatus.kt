/*
 * The four states a cardless withdrawal item's status can take.
 */
package com.jalmevex.networkingmodel.withdrawals

enum class CardlessWithdrawalStatus {
    PENDING, PROCESSED, CANCELED, REJECTED
}
