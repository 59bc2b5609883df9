/*
 * Sets up the objects scoped to NotEligibleFragment, one of each per fragment scope. Two bindings
 * take no parameters, and the rest are built from whatever the fragment passes at injection.
 */
package com.jalmevex.mobile.ui.upgradeaccount.noteligible

import org.koin.dsl.module
import unnamed.AnalyticsScreen
import unnamed.ControllerListener
import unnamed.FirebaseAnalyticsScreen
import unnamed.SettingsView
import unnamed.IndicatorPresenter
import unnamed.NotEligibleView
import unnamed.TopBarConfigurator
import unnamed.TopBarHost
import unnamed.ViewActionDelegate

val notEligibleModule = module {
    scope<NotEligibleFragment> {
        scoped<AnalyticsScreen> { FirebaseAnalyticsScreen(get()) }
        // The fragment must supply its view, or this definition has no argument to destructure.
        scoped<ControllerListener> { (view: NotEligibleView) -> ViewActionDelegate(view) }
        // The activity passed in must be a SettingsView, or resolution fails.
        scoped { (host: SettingsView) -> IndicatorPresenter(host) }
        // The activity passed in must also implement TopBarHost.
        scoped { (host: TopBarHost) -> TopBarConfigurator(host) }
    }
}
