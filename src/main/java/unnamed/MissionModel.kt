/*
 * Presentation data for one mission, with the reward already formatted as text.
 */
package unnamed

import com.jalmevex.mobile.domain.missions.MissionState

data class MissionModel(
    val id: Long,
    val executionId: Long?,
    val name: String,
    val reward: String,
    val description: String,
    val claimedGoalsAmount: Double,
    val claimedGoalsCount: Int,
    val state: MissionState,
)
