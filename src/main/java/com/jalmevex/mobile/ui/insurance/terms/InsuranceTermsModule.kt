/*
 * Koin definitions that live in the terms fragment's scope, so the presenter, top bar configurator
 * and analytics tracker are created once per fragment scope.
 */
package com.jalmevex.mobile.ui.insurance.terms

import unnamed.FirebaseAnalyticsProvider
import unnamed.ListItemContract
import unnamed.InsuranceTermsView
import unnamed.TopBarConfigurator
import unnamed.TopBarHost
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module

val insuranceTermsModule = module {
    scope<InsuranceTermsFragment> {
        // The view arrives as an injection parameter; the two get() calls resolve the schedulers
        // and SiteRepository by constructor type.
        scoped<InsuranceTermsPresenterContract> { (view: InsuranceTermsView) ->
            InsuranceTermsPresenter(view, get(), get())
        }
        scoped<TopBarConfigurator> { (activityProvider: TopBarHost) ->
            TopBarConfigurator(activityProvider = activityProvider)
        }
        scoped<ListItemContract> {
            FirebaseAnalyticsProvider(get<FirebaseAnalytics>())
        }
    }
}
