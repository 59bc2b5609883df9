/*
 * The lifecycle states a MissionItem holds in its status field.
 */
package com.jalmevex.networkingmodel.missions

enum class MissionStatus {
    PENDING,
    STARTED,
    COMPLETED,
    FAILED,
}
