/*
 * Mission data returned after a start; unlike MissionItem, executionId is non-null and
 * claimedGoalsCount is a Double.
 */
package com.jalmevex.networkingmodel.missions

data class StartMissionOutput(
    val claimedGoalsAmount: Double,
    val claimedGoalsCount: Double,
    val customerId: Long,
    val description: String,
    val executionId: Long,
    val missionId: Long,
    val name: String,
    val orderNo: Double,
    val reward: Double,
    val goalStatus: MissionGoalStatus
)
