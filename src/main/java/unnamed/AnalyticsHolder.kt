/*
 * Exposes the FirebaseAnalytics instance passed in at construction through getAnalytics.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsHolder(private val analytics: FirebaseAnalytics) : BaseComponent(), ComposeMarker {
    override fun getAnalytics(): FirebaseAnalytics = analytics
}
