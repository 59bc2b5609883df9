/*
 * BaseComponent that satisfies AnalyticsScreen by returning the FirebaseAnalytics instance it was
 * given.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsScreen(private val firebaseAnalytics: FirebaseAnalytics) : BaseComponent(),
    AnalyticsScreen {
    override fun getAnalytics() = firebaseAnalytics
}
