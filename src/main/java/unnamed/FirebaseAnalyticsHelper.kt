/*
 * Exposes the injected FirebaseAnalytics instance through the inherited getAnalytics override.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsHelper(
    private val analytics: FirebaseAnalytics
) : BaseComponent(), ModelMarker {
    override fun getAnalytics(): FirebaseAnalytics = analytics
}
