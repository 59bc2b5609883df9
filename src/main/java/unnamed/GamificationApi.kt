package unnamed

import com.jalmevex.networkingmodel.missions.ClaimGoalResponse
import com.jalmevex.networkingmodel.missions.ClaimGrandRewardResponse
import com.jalmevex.networkingmodel.missions.MissionGoalsResponse
import com.jalmevex.networkingmodel.missions.PastMissionsResponse
import com.jalmevex.networkingmodel.missions.ProgramItem
import com.jalmevex.networkingmodel.missions.RewardSummaryResponse

/**
 * Each {placeholder} in a path has an ex8 parameter with the same name. Keep them identical when
 * renaming.
 */
interface GamificationApi {
    @rw8("/api/customer/gamification/programs/details")
    fun getProgramDetails(): ma8<List<ProgramItem>>

    @rw8("/api/customer/gamification/rewards/summary")
    fun getRewardsSummary(): ma8<RewardSummaryResponse>

    /**
     * customerId is required. pageNo and pageSize are nullable.
     */
    @rw8("/api/customer/gamification/missions/past")
    fun getPastMissions(
        @fx8("customerId") customerId: Long,
        @fx8("pageNo") page: Long?,
        @fx8("pageSize") size: Int?,
    ): ma8<PastMissionsResponse>

    @rw8("/api/customer/gamification/missions/past/{missionExecutionId}/goals")
    fun getPastMissionGoals(
        @ex8("missionExecutionId") missionExecutionId: Long,
    ): ma8<MissionGoalsResponse>

    @rw8("/api/customer/gamification/missions/{missionId}/goals")
    fun getMissionGoals(
        @ex8("missionId") missionId: Long,
    ): ma8<MissionGoalsResponse>

    /**
     * The two claim endpoints use ax8, while the read endpoints use rw8.
     */
    @ax8("/api/customer/gamification/missions/{missionId}/goals/{goalId}/claim")
    fun claimGoalReward(
        @ex8("missionId") missionId: Long,
        @ex8("goalId") goalId: Long,
    ): ma8<ClaimGoalResponse>

    @ax8("/api/customer/gamification/programs/{programId}/claim")
    fun claimGrandReward(
        @ex8("programId") programId: Long,
    ): ma8<ClaimGrandRewardResponse>
}
