/*
 * Gives the activity action handler a module-internal tracker name and adds no members.
 */
package unnamed

internal interface AnalyticsTracker : ActivityActionHandler
