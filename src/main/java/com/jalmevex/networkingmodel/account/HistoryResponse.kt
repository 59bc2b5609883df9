/*
 * Holds one page of HistoryItem entries on the paging base class; items defaults to an empty list.
 */
package com.jalmevex.networkingmodel.account

import com.jalmevex.networkingmodel.base.BasePaginatedResponse
import java.util.Collections

class HistoryResponse : BasePaginatedResponse() {
    val items: List<HistoryItem> = Collections.emptyList()
}
