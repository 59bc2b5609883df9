/*
 * Bundles an Int operation id, an Int product id and a reward amount.
 */
package com.jalmevex.networkingmodel.missions

class ClaimGrandRewardOutput(
    val operationId: Int,
    val productId: Int,
    val rewardAmount: Double
)
