package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Supplies the FirebaseAnalytics instance passed in to the base class.
 */
class FirebaseAnalyticsProviderImpl(val firebaseAnalytics: FirebaseAnalytics)
    : BaseComponent(), ManagedScreen {
    override fun getAnalytics() = firebaseAnalytics
}

// The same provider under the name the cardless-withdrawal and app-instruction modules build it by.
typealias AnalyticsLoggerImpl = FirebaseAnalyticsProviderImpl
