/*
 * Supplies the injected FirebaseAnalytics instance to the base class for both tracker interfaces.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseAnalyticsTracker constructor (
    private val analytics: FirebaseAnalytics
) :
    BaseComponent(),
    BuyLoadAnalyticsTracker, AnalyticsTracker {

    override fun getAnalytics() = analytics
}
