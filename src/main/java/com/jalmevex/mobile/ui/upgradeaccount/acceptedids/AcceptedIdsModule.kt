/*
 * Koin module for the AcceptedIdsFragment scope. It provides an analytics screen, two separately
 * named DocumentNameAdapter instances, and a presenter and a top bar configurator, each built from
 * a view supplied when it is injected.
 */
package com.jalmevex.mobile.ui.upgradeaccount.acceptedids

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.AnalyticsScreen
import unnamed.DocumentNameAdapter
import unnamed.FirebaseAnalyticsScreen
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.TopBarView

val listOfIdsModule = module {
    scope<AcceptedIdsFragment> {
        scoped<AnalyticsScreen> { FirebaseAnalyticsScreen(get()) }
        // Both adapters share a type, so an injection point must pass the matching named qualifier
        // to pick one.
        scoped<DocumentNameAdapter>(named("PRIMARY_ID_ADAPTER")) { DocumentNameAdapter() }
        scoped<DocumentNameAdapter>(named("SECONDARY_ID_ADAPTER")) { DocumentNameAdapter() }
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
        scoped { (view: TopBarView) -> TopBarConfigurator(view) }
    }
}
