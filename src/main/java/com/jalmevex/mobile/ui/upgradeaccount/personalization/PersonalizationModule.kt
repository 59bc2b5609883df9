/*
 * Registers Koin bindings for the personalization screen inside a PersonalizationFragment scope,
 * so each object lives only as long as that scope.
 */
package com.jalmevex.mobile.ui.upgradeaccount.personalization

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.AnalyticsScreen
import unnamed.FirebaseAnalyticsScreen
import unnamed.IndicatorPresenter
import unnamed.IndicatorView
import unnamed.PersonalizationAdapter
import unnamed.PersonalizationHost
import unnamed.PersonalizationOptInPresenter
import unnamed.PersonalizationView
import unnamed.TopBarConfigurator
import unnamed.TopBarView

val personalizationModule = module(override = false) {
    scope<PersonalizationFragment> {
        scoped<AnalyticsScreen> {
            val analytics = get<FirebaseAnalytics>()
            FirebaseAnalyticsScreen(analytics)
        }
        // The host must be supplied as an injection parameter; the other four constructor
        // arguments are resolved from the graph by type.
        scoped<PersonalizationView> { (host: PersonalizationHost) ->
            PersonalizationOptInPresenter(host, get(), get(), get(), get())

        }
        scoped { PersonalizationAdapter() }
        // The view is a caller-supplied parameter, not looked up.
        scoped<IndicatorPresenter> { (view: IndicatorView) ->

            IndicatorPresenter(view)
        }
        scoped<TopBarConfigurator> { (view: TopBarView) ->
            TopBarConfigurator(view)
        }
    }
}
