package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Supplies the overridden analytics property from the FirebaseAnalytics instance passed in.
 */
class FirebaseAnalyticsProvider(override val analytics: FirebaseAnalytics) : BaseComponent(), AppView, ContractMarker, ListItemContract, BaseViewContract
