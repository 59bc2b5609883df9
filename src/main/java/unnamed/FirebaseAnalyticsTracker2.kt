package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker2 constructor (
    private val analytics: FirebaseAnalytics
) :
    BaseComponent(),
    LoadingView4 {

    override fun getAnalytics() = analytics
}
