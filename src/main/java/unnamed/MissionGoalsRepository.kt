/*
 * Holds a gamification API and a mission goals mapper, nothing more.
 */
package unnamed

class MissionGoalsRepository(
    val gamificationService: GamificationApi,
    val missionGoalsMapper: MissionGoalsMapper
)
