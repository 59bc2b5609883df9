/*
 * Contract for launching a possibly null target from a given activity.
 */
package unnamed

import android.app.Activity

interface ActivityActionHandler {

    fun launchTarget(activity: Activity, targetActivity: String?)
}
