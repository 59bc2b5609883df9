/*
 * Enumerates the four states a mission can hold: pending, started, completed or failed.
 */
package com.jalmevex.mobile.domain.missions

enum class MissionState {
    PENDING, STARTED, COMPLETED, FAILED
}
