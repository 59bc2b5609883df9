/*
 * A single-field response carrying the total reward amount as a Double.
 */
package com.jalmevex.networkingmodel.missions

data class RewardSummaryResponse(val totalRewards: Double)
