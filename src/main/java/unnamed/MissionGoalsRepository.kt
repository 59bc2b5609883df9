package unnamed

/**
 * Holds only the API and the mapper. This class declares no methods.
 */
class MissionGoalsRepository(
    private val gamificationService: GamificationApi,
    private val missionGoalsMapper: MissionGoalsMapper
)
