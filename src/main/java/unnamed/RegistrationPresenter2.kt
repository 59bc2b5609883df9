/*
 * Presenter that moves registration to the next screen. On completion it shows the stored alias
 * and logs a registration-complete analytics event.
 */
package unnamed

import android.os.Bundle

class RegistrationPresenter2(
        private val view: RegistrationView,
        private val userAliasProvider: AliasStorage,
        private val facebookAnalytics: FacebookAnalyticsLogger
) : RegistrationContract {

    override fun openNextScreen() {
        view.showNextScreen()
    }

    override fun onRegistrationComplete() {
        view.showAlias(userAliasProvider.alias)
        val loggerGranite = facebookAnalytics
        // The event carries the registration method as a single string parameter.
        val bundle = Bundle()
        bundle.putString("fb_registration_method", "app_registration")
        loggerGranite.logger.delegate.logEvent("fb_mobile_complete_registration", bundle)
    }

}
