/*
 * Holds a GamificationApi as a public read-only property and nothing else.
 */
package unnamed

class GamificationModule(val gamificationService: GamificationApi) {

}
