/*
 * Wraps a supplied FirebaseAnalytics instance and returns it unchanged from getAnalytics.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsProvider6(private val analytics: FirebaseAnalytics) : BaseComponent(),
    AnalyticsTracker {
    override fun getAnalytics() = analytics
}
