/*
 * Declares Koin definitions bound to a DocumentFragment scope, so each fragment scope creates at
 * most one instance of each type. Parameterised entries expect their argument through parametersOf
 * when first resolved.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.document

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsScreen
import unnamed.FirebaseAnalyticsScreen
import unnamed.IndicatorPresenter
import unnamed.PaymentScheduleView
import unnamed.PersonalInfoView
import unnamed.SettingsView
import unnamed.TopBarConfigurator

val documentModule = module {
    scope<DocumentFragment> {
        scoped<AnalyticsScreen> {
            FirebaseAnalyticsScreen(get<FirebaseAnalytics>())
        }
        // Registered as PersonalInfoView but built from a passed PaymentScheduleView; the
        // presenter's other three arguments resolve from the container.
        scoped<PersonalInfoView> { (view: PaymentScheduleView) ->
            DocumentPresenter(view, get(), get(), get())
        }
        scoped<IndicatorPresenter> { (settingsView: SettingsView) -> IndicatorPresenter(settingsView) }
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
    }
}
