package unnamed

/**
 * Adds nothing beyond ActivityActionHandler: the name the cash screens inject it by.
 */
typealias ManagedScreen = ActivityActionHandler
