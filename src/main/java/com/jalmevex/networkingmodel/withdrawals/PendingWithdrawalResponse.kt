/*
 * A paginated response whose list of withdrawal items defaults to empty.
 */
package com.jalmevex.networkingmodel.withdrawals

import com.jalmevex.networkingmodel.base.BasePaginatedResponse

class PendingWithdrawalResponse : BasePaginatedResponse() {
    val result: List<CardlessWithdrawalItem> = emptyList()
}
