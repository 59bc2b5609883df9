/*
 * Describes one customer's goal within a mission, with its order, reward and status.
 */
package com.jalmevex.networkingmodel.missions

/**
 * status and executionId may be null, and the last two fields default to null.
 */
data class MissionGoalsItem(
    val customerId: Long,
    val goalId: Long,
    val missionId: Long,
    val name: String,
    val orderNo: Double,
    val reward: Double,
    val status: MissionGoalStatus?,
    val executionId: Long?,
    val redeemableTimestamp: String? = null,
    val hoursBeforeExpiration: Int? = null
)
