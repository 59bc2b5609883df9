/*
 * States a goal can be in; GoalsAdapter maps each one to label text, styling and clickability.
 */
package com.jalmevex.uicomponents.gloalslist

enum class GoalStatus {
    FAILED,
    IN_PROGRESS,
    REDEEMABLE,
    PENDING,
    EXPIRED,
    COMPLETED
}
