/*
 * Bundles a claimed reward's amount, name and RewardType into one value.
 */
package com.jalmevex.networkingmodel.missions

class ClaimGoalOutput(
    val rewardAmount: Double,
    val rewardName: String,
    val rewardType: RewardType
)
