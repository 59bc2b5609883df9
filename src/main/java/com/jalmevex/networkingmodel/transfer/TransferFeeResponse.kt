/*
 * Data class that holds one fee's amount, definition id, name and overdraft strategy.
 */
package com.jalmevex.networkingmodel.transfer

data class TransferFeeResponse(
    val feeAmount: Double,
    val feeDefinitionId: Long,
    val feeName: String,
    val feeOverdraftStrategy: String
)
