package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Only supplies the analytics instance for BaseViewContract; adds no members.
 */
class FirebaseAnalyticsProvider8(
        private val firebaseAnalytics: FirebaseAnalytics
) : BaseComponent(), BaseViewContract {
    override fun getAnalytics(): FirebaseAnalytics = firebaseAnalytics
}
