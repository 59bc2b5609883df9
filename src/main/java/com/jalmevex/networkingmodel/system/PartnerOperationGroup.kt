package com.jalmevex.networkingmodel.system

/**
 * Enum class that defines Partner operation groups.
 * DEPOSIT and WITHDRAWAL.
 */
enum class PartnerOperationGroup {
    /**
     * Used by both OperationProperty and PartnerOperationMerchant.operationGroups, so changes
     * reach both.
     */
    DEPOSIT,
    WITHDRAWAL
}
