/*
 * Sets up a Koin scope tied to OccupationFragment that holds the analytics list contract, the
 * toolbar configurator and the occupation presenter, one of each per scope.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.occupation

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider2
import unnamed.ListItemContract
import unnamed.ListLoadingView
import unnamed.OccupationPresenterContract
import unnamed.TopBarConfigurator

val occupationModule = module(createdAtStart = false) {
    scope<OccupationFragment> {
        scoped<ListItemContract> {
            FirebaseAnalyticsProvider2(get())
        }

        // The caller must pass an ActivityProvider; the fragment supplies requireActivity().
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }

        // The caller passes the view, which the fragment does as itself, and both get() calls are
        // resolved from this scope or the wider graph.
        scoped<OccupationPresenterContract> { (view: ListLoadingView) ->
            OccupationPresenter(view, get(), get())
        }
    }
}
