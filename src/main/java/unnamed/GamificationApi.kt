/*
 * Declares the Retrofit calls for gamification programs, rewards, missions and goals, and each
 * returns an RxJava Single that emits one parsed response or an error. Paths start with a slash,
 * so Retrofit resolves them from the host root of the base URL.
 */
package unnamed

import com.jalmevex.networkingmodel.missions.ClaimGoalResponse
import com.jalmevex.networkingmodel.missions.ClaimGrandRewardResponse
import com.jalmevex.networkingmodel.missions.MissionGoalsResponse
import com.jalmevex.networkingmodel.missions.PastMissionsResponse
import com.jalmevex.networkingmodel.missions.ProgramItem
import com.jalmevex.networkingmodel.missions.RewardSummaryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each {placeholder} in a path has a Path parameter with the same name. Keep them identical when
 * renaming.
 */
interface GamificationApi {
    @GET("/api/customer/gamification/programs/details")
    fun getProgramDetails(): Single<List<ProgramItem>>

    @GET("/api/customer/gamification/rewards/summary")
    fun getRewardsSummary(): Single<RewardSummaryResponse>

    /**
     * customerId is always sent, while Retrofit leaves pageNo or pageSize out of the query when it
     * is passed null.
     */
    @GET("/api/customer/gamification/missions/past")
    fun getPastMissions(
        @Query("customerId") customerId: Long,
        @Query("pageNo") page: Long?,
        @Query("pageSize") size: Int?,
    ): Single<PastMissionsResponse>

    /**
     * Past goals are keyed by a mission execution id, unlike getMissionGoals below, which takes a
     * mission id, and both return MissionGoalsResponse.
     */
    @GET("/api/customer/gamification/missions/past/{missionExecutionId}/goals")
    fun getPastMissionGoals(
        @Path("missionExecutionId") missionExecutionId: Long,
    ): Single<MissionGoalsResponse>

    @GET("/api/customer/gamification/missions/{missionId}/goals")
    fun getMissionGoals(
        @Path("missionId") missionId: Long,
    ): Single<MissionGoalsResponse>

    /**
     * The two claim endpoints use POST, while the read endpoints use GET.
     */
    @POST("/api/customer/gamification/missions/{missionId}/goals/{goalId}/claim")
    fun claimGoalReward(
        @Path("missionId") missionId: Long,
        @Path("goalId") goalId: Long,
    ): Single<ClaimGoalResponse>

    /**
     * Claims at program level with programId alone, with no mission or goal id.
     */
    @POST("/api/customer/gamification/programs/{programId}/claim")
    fun claimGrandReward(
        @Path("programId") programId: Long,
    ): Single<ClaimGrandRewardResponse>
}
