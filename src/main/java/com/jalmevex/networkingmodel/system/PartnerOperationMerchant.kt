package com.jalmevex.networkingmodel.system

/**
 * Data class model for an entry of [AccountSystemSetupResponse.partnerOperationMerchants].
 *
 * @param operations A [List] of separate configurations for various operations.
 * @param operationGroups A [List] of available operation groups.
 * @param defaultMerchant Identifies the default merchant for the given partner.
 */
data class PartnerOperationMerchant(
    val id: Long,
    val partner: String,
    val merchantCode: String,
    val merchantName: String,
    val operations: List<OperationProperty>,
    val operationGroups: List<PartnerOperationGroup>,
    val enabled: Boolean,
    val defaultMerchant: Boolean
)
