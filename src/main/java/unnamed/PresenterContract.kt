package unnamed

/**
 * Declares nothing of its own: the screen-name reporting of ActivityActionHandler, under the name
 * the remittance screens inject it by.
 */
typealias PresenterContract = ActivityActionHandler
