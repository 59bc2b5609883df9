/*
 * A BaseComponent that provides the injected FirebaseAnalytics instance as its AnalyticsProvider.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsProvider4(
    private val analytics: FirebaseAnalytics
) : BaseComponent(), AnalyticsProvider {
    override fun getAnalytics() = analytics
}
