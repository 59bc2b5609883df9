package unnamed

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Base of the analytics providers: each hands in the FirebaseAnalytics instance, and a screen that
 * opens reports its name through [launchTarget].
 */
abstract class BaseComponent : ActivityActionHandler {
    abstract fun getAnalytics(): FirebaseAnalytics

    override fun launchTarget(activity: Activity, targetActivity: String?) {
        getAnalytics().setCurrentScreen(activity, targetActivity, null)
    }
}
