/*
 * Koin module whose scope is tied to FeatureShowcaseFragment, so each fragment scope reuses one
 * adapter, TopBarConfigurator, presenter and ScreenContract.
 */
package com.jalmevex.mobile.ui.dashboard.home.showcase

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider3
import unnamed.ConnectorListView
import unnamed.PickerListener
import unnamed.ScreenContract
import unnamed.TopBarConfigurator

val featureShowcaseModule = module {

    scope<FeatureShowcaseFragment> {
        scoped { ShowcaseAdapter() }

        scoped { (po: ActivityProvider) -> TopBarConfigurator(po) }

        // The ConnectorListView has to be passed as a parameter when the PickerListener is
        // requested, and the second argument comes from the container.
        scoped<PickerListener> { (nw: ConnectorListView) -> FeatureShowcasePresenter(nw, get()) }

        scoped<ScreenContract> { FirebaseAnalyticsProvider3(get()) }
    }
}
