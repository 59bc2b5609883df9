package unnamed

/**
 * Constructed with the gamification API and the mission goals mapper.
 */
class MissionGoalsDataSource(
    private val gamificationService: GamificationApi,
    private val missionGoalsMapper: MissionGoalsMapper
) {
}
