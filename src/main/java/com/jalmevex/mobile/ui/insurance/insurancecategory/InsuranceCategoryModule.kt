/*
 * Koin module that builds this fragment's top bar configurator and analytics tracker inside the
 * fragment's own scope.
 */
package com.jalmevex.mobile.ui.insurance.insurancecategory

import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider
import unnamed.ListItemContract
import unnamed.TopBarConfigurator
import unnamed.TopBarHost

val insuranceCategoryModule = module {
    scope<InsuranceCategoryFragment> {
        // The activity the fragment passes arrives here as the TopBarHost parameter.
        scoped<TopBarConfigurator> { (activityProvider: TopBarHost) ->
            TopBarConfigurator(activityProvider)
        }

        scoped<ListItemContract> {
            FirebaseAnalyticsProvider(get())
        }
    }
}
