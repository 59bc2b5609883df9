/*
 * Koin module that places every definition in the scope named after InitUpgradeFragment. Each
 * definition is created once per scope instance and then shared within that scope.
 */
package com.jalmevex.mobile.ui.upgradeaccount.init

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsScreen
import unnamed.InitUpgradeViewContract
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.FirebaseAnalyticsScreen
import unnamed.InitUpgradeContract
import unnamed.UpgradeVerificationPresenter

val initUpgradeModule = module {

    scope(named<InitUpgradeFragment>()) {
        scoped<AnalyticsScreen> { FirebaseAnalyticsScreen(get<FirebaseAnalytics>()) }
        // The view is a runtime parameter, while the five get() arguments are resolved by type
        // from the container. Because this is scoped, later requests in the same scope return the
        // first presenter, whatever view they pass.
        scoped<InitUpgradeContract> { (view: InitUpgradeViewContract) ->
            UpgradeVerificationPresenter(
                view,
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        // These two definitions also take their argument at resolution time and keep the first one
        // passed.
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
    }
}
