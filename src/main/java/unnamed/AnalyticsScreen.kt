package unnamed

/**
 * Marker type: it adds no members to ActivityActionHandler.
 */
interface AnalyticsScreen : ActivityActionHandler
