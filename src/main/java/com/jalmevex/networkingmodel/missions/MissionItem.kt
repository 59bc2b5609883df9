/*
 * Immutable mission record, reused inside ProgramItem.missions and PastMissionsResponse.result;
 * execution id, expiration hours and redeemable timestamp are nullable.
 */
package com.jalmevex.networkingmodel.missions

data class MissionItem(
    val claimedGoalsAmount: Double,
    val claimedGoalsCount: Int,
    val customerId: Long,
    val description: String,
    val executionCounter: Int,
    val executionId: Long?,
    val missionId: Long,
    val hoursBeforeExpiration: Int?,
    val name: String,
    val orderNo: Double,
    val redeemableTimestamp: String?,
    val reward: Double,
    val status: MissionStatus,
    val enabled: Boolean
)
