/*
 * Registers the reminders fragment's scoped dependencies. The analytics screen is Firebase-backed.
 * The indicator presenter and the top-bar configurator take the parameter supplied at injection.
 */
package com.jalmevex.mobile.ui.upgradeaccount.reminders

import unnamed.ActivityProvider
import unnamed.AnalyticsScreen
import unnamed.FirebaseAnalyticsScreen
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.module

val remindersModule = module {
    scope<RemindersFragment> {
        scoped<AnalyticsScreen> { FirebaseAnalyticsScreen(firebaseAnalytics = get()) }
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
        scoped { (activity: ActivityProvider) -> TopBarConfigurator(activityProvider = activity) }
    }
}
