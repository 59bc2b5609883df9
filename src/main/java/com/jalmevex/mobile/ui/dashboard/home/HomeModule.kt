/*
 * Declares a Koin module whose definitions live only inside a HomeFragment scope, so each fragment
 * scope gets its own presenter, promos adapter, credit scoring dependencies and screen tracker,
 * released when that scope closes. The presenter needs its view passed as a parameter on first
 * request; the others are built from dependencies Koin already holds.
 */
package com.jalmevex.mobile.ui.dashboard.home

import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider3
import unnamed.CreditScoringDependencies
import unnamed.PromosAdapter
import unnamed.HomeView
import unnamed.ScreenContract
import unnamed.HomePresenterContract

val homeModule = module {
    scope<HomeFragment> {
        // The view is supplied by the caller as an injection parameter; every other constructor
        // argument is resolved from Koin.
        scoped<HomePresenterContract> { (view: HomeView) ->
            HomePresenter(
                view,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
        scoped<PromosAdapter> { PromosAdapter(get()) }
        scoped<CreditScoringDependencies> { CreditScoringDependencies(get(), get()) }
        // Requests for ScreenContract within this scope receive a FirebaseAnalyticsProvider3 built
        // from one Koin-resolved dependency.
        scoped<ScreenContract> { FirebaseAnalyticsProvider3(get()) }
    }
}
