/*
 * Registers Koin bindings that live only inside a RemittanceSummaryFragment scope, so each
 * fragment instance gets its own presenter, analytics provider and top bar configurator.
 */
package com.jalmevex.mobile.ui.remittance.summary

import org.koin.dsl.module

import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.PresenterContract
import unnamed.RemittanceSummaryView
import unnamed.RemittanceSummaryPresenter
import unnamed.TopBarConfigurator
import unnamed.RemittanceSummaryPresenterContract

val remittanceSummaryModule = module {
    scope<RemittanceSummaryFragment> {
        // The view is a Koin parameter, so injection must pass it with parametersOf; get()
        // resolves the remaining presenter dependency.
        scoped<RemittanceSummaryPresenterContract> { (view: RemittanceSummaryView) ->
            RemittanceSummaryPresenter(view, get())
        }
        scoped<PresenterContract> { FirebaseAnalyticsProvider(get()) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
    }
}
