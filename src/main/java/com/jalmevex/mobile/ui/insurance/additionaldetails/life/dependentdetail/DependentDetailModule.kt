/*
 * Registers Koin definitions scoped to DependentDetailFragment, so each one is created once per
 * fragment scope and reused within it.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependentdetail

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.DependentDetailContract
import unnamed.FirebaseAnalyticsProvider
import unnamed.ListItemContract
import unnamed.TopBarConfigurator

val dependentDetailModule = module {

    scope(named<DependentDetailFragment>()) {

        scoped<DependentDetailContract> {
            // The first argument comes from the caller's injection parameters; the other two are
            // resolved from the container.
            DependentDetailPresenter(
                it.component1(),
                get(),
                get()
            )
        }

        scoped {
            // Also needs a caller-supplied first parameter.
            TopBarConfigurator(
                it.component1()
            )
        }

        scoped<ListItemContract> {
            FirebaseAnalyticsProvider(get())
        }
    }
}
