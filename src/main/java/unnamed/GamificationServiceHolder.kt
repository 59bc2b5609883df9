/*
 * Wraps a GamificationApi so it can be passed as one value.
 */
package unnamed

class GamificationServiceHolder(val gamificationService: GamificationApi)
