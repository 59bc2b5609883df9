package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Only binds the FirebaseAnalytics instance and declares no members of its own.
 */
internal class FirebaseAnalyticsWrapper3(override val analytics: FirebaseAnalytics) : BaseComponent(),
    AnalyticsComponent
