/*
 * Registers the Koin bindings a BrnFragment scope resolves: a Firebase-backed analytics screen,
 * and presenters and a top-bar configurator built from parameters passed at lookup.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.brn

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsScreen
import unnamed.FirebaseAnalyticsScreen
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.UpgradeAccountInfoView

/**
 * Koin definitions scoped to [BrnFragment].
 */
public val brnModule: Module = module {
    // Each definition lives once per scope instance and is released when that scope closes.
    scope(named<BrnFragment>()) {
        scoped<AnalyticsScreen> { FirebaseAnalyticsScreen(get<FirebaseAnalytics>()) }
        // Callers must pass the view; the other three arguments are resolved from the Koin graph.
        scoped { (view: UpgradeAccountInfoView) -> BrnPresenter(view, get(), get(), get()) }
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
    }
}
