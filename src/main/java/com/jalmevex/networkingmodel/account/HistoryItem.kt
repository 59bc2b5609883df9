/*
 * Holds one entry of a paged history list, with its amount, the balance afterwards, and its status
 * and registration time kept as plain strings.
 */
package com.jalmevex.networkingmodel.account

data class HistoryItem(
    val id: Long,
    val amount: Double,
    val operationCode: String,
    val operationTranslationCode: String,
    val externalServiceName: String?,
    val category: HistoryCategoryResponse,
    val rownum: Long,
    val balanceAfter: Double,
    val registeredOn: String,
    val status: String,
    val feeName: String?
)
