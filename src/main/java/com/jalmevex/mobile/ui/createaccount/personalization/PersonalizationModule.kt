/*
 * Declares the objects that live in a PersonalizationFragment's Koin scope, so repeated lookups
 * from the same fragment return one shared instance until that scope closes.
 */
package com.jalmevex.mobile.ui.createaccount.personalization

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsTracker
import unnamed.FirebaseAnalyticsTracker
import unnamed.IndicatorPresenter
import unnamed.PersonalizationAdapter
import unnamed.PersonalizationPresenter
import unnamed.PersonalizationPresenterImpl
import unnamed.PersonalizationView4
import unnamed.SettingsView
import unnamed.TopBarConfigurator

val personalizationModule = module {
    scope<PersonalizationFragment> {
        scoped<AnalyticsTracker> { FirebaseAnalyticsTracker(get()) }
        // The view arrives as a get-time parameter, and the presenter's second dependency is
        // resolved from the graph.
        scoped<PersonalizationPresenter> { (view: PersonalizationView4) -> PersonalizationPresenterImpl(view, get()) }
        scoped<PersonalizationAdapter> { PersonalizationAdapter() }
        // This definition and the next need their parameter passed at get time; a lookup without
        // it cannot be resolved.
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
        scoped<IndicatorPresenter> { (settingsView: SettingsView) -> IndicatorPresenter(settingsView) }
    }
}
