package unnamed

/**
 * Declares nothing of its own; all members come from ActivityActionHandler.
 */
interface PresenterContract : ActivityActionHandler
