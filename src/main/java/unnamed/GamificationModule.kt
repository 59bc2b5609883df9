package unnamed

/**
 * Holds a GamificationApi passed in by the caller.
 */
class GamificationModule(private val gamificationService: GamificationApi) {

}
