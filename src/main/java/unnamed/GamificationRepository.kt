package unnamed

/**
 * Holds gamificationService privately and exposes no members.
 */
class GamificationRepository(private val gamificationService: GamificationService) {

}
