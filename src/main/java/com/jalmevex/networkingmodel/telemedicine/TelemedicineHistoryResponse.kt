/*
 * Wraps telemedicine history entries in a single non-null result list.
 */
package com.jalmevex.networkingmodel.telemedicine

data class TelemedicineHistoryResponse(
    val result: List<TelemedicineHistoryItem>,
)
