package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Supplies BaseComponent with the FirebaseAnalytics instance passed in.
 */
class FirebaseAnalyticsProvider(private val analytics: FirebaseAnalytics) : BaseComponent(), AppView, ContractMarker, ListItemContract, BaseViewContract {
    override fun getAnalytics() = analytics
}
