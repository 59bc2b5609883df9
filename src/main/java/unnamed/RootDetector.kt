package unnamed

/**
 * The root check that StartUpActivity runs: RootBeer's, whose isRooted tries every check in turn.
 */
typealias RootDetector = com.scottyab.rootbeer.RootBeer
