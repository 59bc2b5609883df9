/*
 * Program states used by ProgramItem.status; unlike MissionStatus, it adds REWARD_PENDING.
 */
package com.jalmevex.networkingmodel.missions

enum class RewardStatus {
    PENDING,
    STARTED,
    REWARD_PENDING,
    COMPLETED,
    FAILED
}
