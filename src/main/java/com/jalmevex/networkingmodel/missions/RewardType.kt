/*
 * Three reward kinds: goal, mission and program.
 */
package com.jalmevex.networkingmodel.missions

enum class RewardType {
    GOAL,
    MISSION,
    PROGRAM
}
