package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Supplies the FirebaseAnalytics instance that a supertype declares as an overridable property.
 */
class FirebaseAnalyticsProvider5(override val firebaseAnalytics: FirebaseAnalytics)
    : BaseComponent(), ManagedScreen
