/*
 * Supplies the given FirebaseAnalytics instance to the base class through getAnalytics.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseBuyLoadSummaryAnalytics(private val analytics: FirebaseAnalytics) : BaseComponent(),
    BuyLoadSummaryAnalytics {
    override fun getAnalytics() = analytics
}
