package unnamed

/**
 * Adds nothing beyond ActivityActionHandler.
 */
interface ManagedScreen : ActivityActionHandler
