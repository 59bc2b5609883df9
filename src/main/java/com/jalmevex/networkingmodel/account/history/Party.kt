package com.jalmevex.networkingmodel.account.history

/**
 * One side of an operation: the product (account) it touched and its owner's name.
 */
data class Party(
    val productNumber: String?,
    val productName: String?,
    val customerEffectiveName: String?
)
