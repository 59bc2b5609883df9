/*
 * Holds a GamificationService as a public property and declares no methods.
 */
package unnamed

class GamificationRepository(val gamificationService: GamificationService) {

}
