/*
 * A program holding its missions; only status is var, so it can be reassigned after construction.
 */
package com.jalmevex.networkingmodel.missions

data class ProgramItem(
    val customerId: Long,
    val executionId: Long?,
    val name: String,
    val orderNo: Double,
    val programId: Long,
    val reward: Double,
    var status: RewardStatus,
    val description: String,
    val missions: List<MissionItem>
)
