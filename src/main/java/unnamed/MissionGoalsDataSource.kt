/*
 * Pairs a GamificationApi with a MissionGoalsMapper; it holds no logic of its own.
 */
package unnamed

class MissionGoalsDataSource(
    val gamificationService: GamificationApi,
    val missionGoalsMapper: MissionGoalsMapper
) {
}
