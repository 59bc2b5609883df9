package unnamed

/**
 * Marks a screen's contract; it declares no members.
 */
interface BaseContract
