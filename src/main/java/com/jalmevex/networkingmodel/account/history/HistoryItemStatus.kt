/*
 * Lists the five statuses that HistoryItemDetailsResponse can carry.
 */
package com.jalmevex.networkingmodel.account.history

enum class HistoryItemStatus {
    PENDING,
    PROCESSED,
    REJECTED,
    REVERTED,
    ERROR
}
