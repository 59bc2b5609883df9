/*
 * Describes a single history entry in full: its amount, fee, balance afterwards, product, the
 * source and target parties, and extra attributes. Unlike HistoryItem, it types status as an enum
 * and registeredOn as a Date.
 */
package com.jalmevex.networkingmodel.account.history

import com.jalmevex.networkingmodel.account.HistoryCategoryResponse
import java.util.Collections
import java.util.Date

/**
 * Each of registeredOn and processedOn comes with a timestamp string, and the processed pair may
 * be null. attributes falls back to an empty list when omitted.
 */
data class HistoryItemDetailsResponse(
    val amount: Double,
    val attributes: List<ItemAttribute> = Collections.emptyList(),
    val balanceAfter: Double,
    val category: HistoryCategoryResponse,
    val feeName: String?,
    val id: Long,
    val operationCode: String,
    val operationTranslationCode: String,
    val processedOn: Date?,
    val processedOnTimestamp: String?,
    val productGroup: ProductGroup,
    val productId: Long,
    val productName: String,
    val productNumber: String,
    val registeredOn: Date,
    val registeredOnTimestamp: String,
    val rownum: Long,
    val sourceParty: Party?,
    val status: HistoryItemStatus,
    val targetParty: Party,
    val uid: String,

    val externalServiceName: String?
)
