/*
 * Enumerates the ten categories an account history entry can report.
 */
package com.jalmevex.networkingmodel.account

enum class HistoryCategoryResponse {
    CASH, OTHER, CHECK, TRANSFER, HOLD, INTEREST, FEE, MEMO, PAYMENT, ATM
}
