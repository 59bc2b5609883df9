package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Supplies the overridden analytics property from the FirebaseAnalytics instance passed in.
 */
<<<<<<< HEAD
class FirebaseAnalyticsProvider(override val analytics: FirebaseAnalytics) : BaseComponent(), AppView, ContractMarker
=======
class FirebaseAnalyticsProvider(override val analytics: FirebaseAnalytics) : BaseComponent(), AppView, ListItemContract, BaseViewContract
>>>>>>> insurance
