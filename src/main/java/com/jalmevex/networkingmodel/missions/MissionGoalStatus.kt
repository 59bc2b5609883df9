/*
 * Lists the six states a mission goal can be in.
 */
package com.jalmevex.networkingmodel.missions

enum class MissionGoalStatus {
    STARTED,
    REDEEMABLE,
    COMPLETED,
    FAILED,
    PENDING,
    EXPIRED
}
