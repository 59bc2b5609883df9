/*
 * Koin bindings scoped to a NationalityFragment, each built at most once per fragment scope. Three
 * take a runtime parameter that the fragment supplies through parametersOf.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.nationality

import unnamed.ActionHandler
import unnamed.ActivityProvider
import unnamed.AnalyticsScreen
import unnamed.FirebaseAnalyticsScreen
import unnamed.IndicatorPresenter
import unnamed.NationalityView
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.ViewPresenter
import org.koin.dsl.module

val nationalityModule = module {
    scope<NationalityFragment> {
        scoped { FirebaseAnalyticsScreen(get()) as AnalyticsScreen }
        // The single parameter is destructured as the NationalityView, and the fragment passes
        // itself.
        scoped<ActionHandler> { (view: NationalityView) -> ViewPresenter(view) }
        // The fragment passes requireActivity(), so the host activity has to be a SettingsView.
        scoped { (activityProvider: SettingsView) -> IndicatorPresenter(activityProvider) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
    }
}
