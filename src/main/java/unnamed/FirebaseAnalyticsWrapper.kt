/*
 * Exposes one FirebaseAnalytics instance through several analytics and screen interfaces by
 * returning it from getAnalytics.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsWrapper(
    private val analytics: FirebaseAnalytics
) : BaseComponent(), AnalyticsProvider, ContentMarker, LoanContract, AnalyticsScreen {

    override fun getAnalytics() = analytics
}
