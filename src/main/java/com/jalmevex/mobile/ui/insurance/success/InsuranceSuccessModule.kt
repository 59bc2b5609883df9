/*
 * Declares the dependencies held in the InsuranceSuccessFragment scope, so each scope instance
 * gets its own analytics provider, top bar configurator and presenter.
 */
package com.jalmevex.mobile.ui.insurance.success

import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.InsuranceSuccessPresenter
import unnamed.InsuranceSuccessPresenterImpl
import unnamed.InsuranceSuccessView
import unnamed.ListItemContract
import unnamed.MonthlyTimestampStore
import unnamed.TopBarConfigurator
import unnamed.module

val insuranceSuccessModule = module {

    scope<InsuranceSuccessFragment> {
        // Resolved as ListItemContract but built as a FirebaseAnalyticsProvider, with its single
        // argument taken from the graph.
        scoped<ListItemContract> {
            FirebaseAnalyticsProvider(
                get()
            )
        }
        // The ActivityProvider must be passed as a parameter at lookup rather than taken from the
        // graph.
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
        // The view must be passed as a parameter at lookup; the MonthlyTimestampStore comes
        // from the graph.
        scoped<InsuranceSuccessPresenter> { (view: InsuranceSuccessView) ->
            InsuranceSuccessPresenterImpl(
                view,
                get<MonthlyTimestampStore>()
            )
        }
    }
}
