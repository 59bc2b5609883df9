/*
 * Adds two screen-tracking entry points, and both pass the activity and name straight to
 * launchTarget.
 */
package unnamed

interface AnalyticsScreen : ActivityActionHandler {
    fun trackScreen(activity: android.app.Activity, name: String?) = launchTarget(activity, name)
    fun track(activity: android.app.Activity, name: String?) = launchTarget(activity, name)
}
