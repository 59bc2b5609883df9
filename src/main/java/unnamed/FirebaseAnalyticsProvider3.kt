/*
 * Analytics provider that returns the injected FirebaseAnalytics instance through getAnalytics and
 * implements several analytics contracts.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsProvider3(private val analytics: FirebaseAnalytics) : BaseAnalyticsProvider(), AnalyticsProvider, ScreenContract, EmptyViewContract
{
    override fun getAnalytics(): FirebaseAnalytics
    {
        return analytics
    }
}
