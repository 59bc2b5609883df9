package com.jalmevex.networkingmodel.system

/**
 * Data class representing the configuration of an operation.
 *
 * @property operationGroup The type of operation (deposit or withdrawal).
 * @property maxOperationAmount The maximum allowed amount for the operation.
 * @property minOperationAmount The minimum allowed amount for the operation.
 * @property enabled Whether the operation is enabled or not.
 */
data class OperationProperty(
    val operationGroup: PartnerOperationGroup,
    val maxOperationAmount: Double?,
    val minOperationAmount: Double?,
    val enabled: Boolean
)
