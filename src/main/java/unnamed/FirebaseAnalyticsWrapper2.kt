/*
 * Returns the injected FirebaseAnalytics instance from LoanContract's getAnalytics, on top of
 * BaseComponent.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

public class FirebaseAnalyticsWrapper2(private val firebaseAnalytics: FirebaseAnalytics) :
    BaseComponent(),
    LoanContract {
  override fun getAnalytics(): FirebaseAnalytics  = firebaseAnalytics
}
