/*
 * Koin module that scopes the favourite billers presenter, analytics wrapper, top-bar configurator
 * and adapter to a FavouriteBillersFragment scope, so each scope gets its own instances.
 */
package com.jalmevex.mobile.ui.bills.favourites

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.ContentMarker
import unnamed.FavouriteBillersPresenterContract
import unnamed.FavouriteBillersView
import unnamed.FirebaseAnalyticsWrapper
import unnamed.TopBarConfigurator

val favouriteBillersModule = module {
    scope<FavouriteBillersFragment> {
        // Callers must pass the FavouriteBillersView when resolving the presenter, and the other
        // three arguments come from the Koin graph.
        scoped<FavouriteBillersPresenterContract> { (screen: FavouriteBillersView) ->
            FavouriteBillersPresenter(screen, get(), get(), get())
        }
        scoped<ContentMarker> { FirebaseAnalyticsWrapper(get()) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
        scoped { FavouriteBillersAdapter(get()) }
    }
}
