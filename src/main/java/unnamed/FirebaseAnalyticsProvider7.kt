/*
 * Hands out the injected FirebaseAnalytics instance through getAnalytics for
 * TelemedicineListContract.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsProvider7(
    private val analytics: FirebaseAnalytics
) : BaseComponent(), TelemedicineListContract {

    override fun getAnalytics(): FirebaseAnalytics = analytics

}
