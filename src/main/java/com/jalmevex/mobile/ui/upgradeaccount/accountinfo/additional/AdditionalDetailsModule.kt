/*
 * Koin module for the AdditionalDetailsFragment scope, keyed by a named qualifier built from that
 * type. It provides analytics, an income fund adapter, and a presenter and configurators that are
 * built from views passed in as injection parameters.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.AdditionalDetailsView
import unnamed.AnalyticsScreen
import unnamed.DocumentContentView
import unnamed.FirebaseAnalyticsScreen
import unnamed.IncomeFundAdapter
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.TopBarView

val additionalDetailsModule = module {
    scope(named<AdditionalDetailsFragment>()) {
        scoped<AnalyticsScreen> { FirebaseAnalyticsScreen(get()) }
        // Injection points request the DocumentContentView type, and the caller must supply the
        // AdditionalDetailsView through parameters.
        scoped<DocumentContentView> { (view: AdditionalDetailsView) ->
            AdditionalDetailsPresenter(view, get(), get())
        }
        scoped { IncomeFundAdapter() }
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
        scoped { (view: TopBarView) -> TopBarConfigurator(view) }
    }
}
