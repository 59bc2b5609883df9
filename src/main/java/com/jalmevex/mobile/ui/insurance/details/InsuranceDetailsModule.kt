/*
 * Koin module whose definitions all live in the InsuranceDetailsFragment scope, so each fragment
 * scope gets its own analytics provider, adapter, presenter and top-bar configurator.
 */
package com.jalmevex.mobile.ui.insurance.details

import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider
import unnamed.InsuranceCoverageAdapter
import unnamed.InsuranceDetailsPresenter
import unnamed.ListItemContract
import unnamed.MediaControls
import unnamed.TopBarConfigurator

val insuranceDetailsModule = module {
    scope<InsuranceDetailsFragment> {
        scoped<ListItemContract> {
            FirebaseAnalyticsProvider(get())
        }
        scoped { InsuranceCoverageAdapter() }
        // The view is handed in as the first definition parameter
        scoped { parameters ->
            InsuranceDetailsPresenter(parameters.component1(), get(), get(), get(), get())
        }
        // Like the presenter, this must be resolved with a parameter supplied by the caller.
        scoped<TopBarConfigurator> { parameters ->
            TopBarConfigurator(parameters.component1())
        }
    }
}
