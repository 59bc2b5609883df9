package com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependentdetail

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.DependentDetailPresenterContract
import unnamed.FirebaseAnalyticsProvider
import unnamed.ListItemContract
import unnamed.TopBarConfigurator

val dependentDetailModule = module {

    // These definitions resolve only inside a DependentDetailFragment scope.
    scope(named<DependentDetailFragment>()) {

        single<DependentDetailPresenterContract> {
            // it.component1() is the first value passed with parametersOf where this is injected;
            // resolving without it fails.
            DependentDetailPresenter(
                it.component1(),
                get(),
                get()
            )
        }

        single {
            TopBarConfigurator(
                it.component1()
            )
        }

        single<ListItemContract> {
            FirebaseAnalyticsProvider(get())
        }
    }
}
