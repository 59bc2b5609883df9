/*
 * Returns the FirebaseAnalytics instance it was built with, as BaseComponent and ListItemContract.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsProvider2(private val analytics: FirebaseAnalytics) : BaseComponent(), ListItemContract {
    override fun getAnalytics(): FirebaseAnalytics {
        return analytics
    }
}
