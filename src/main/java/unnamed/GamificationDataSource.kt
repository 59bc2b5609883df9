/*
 * Holds the gamification service for callers that need it.
 */
package unnamed

class GamificationDataSource(
    val gamificationService: GamificationApi
)
