/*
 * Lists five history statuses, the same constants as HistoryItemStatus but as a separate type.
 */
package com.jalmevex.networkingmodel.account

enum class HistoryStatusResponse {
    PENDING,
    PROCESSED,
    REJECTED,
    REVERTED,
    ERROR
}
