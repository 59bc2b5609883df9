/*
 * Koin definitions for the loan additional-details screen, all scoped to
 * LoanAdditionalDetailsFragment, so each instance is shared within that fragment's scope and
 * dropped with it.
 */
package com.jalmevex.mobile.ui.loans.additionaldetails

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.ActivityActionHandler
import unnamed.InsuranceListView
import unnamed.FirebaseAnalyticsProvider3
import unnamed.IndicatorPresenter
import unnamed.LoanAdditionalDetailsPresenterContract
import unnamed.SettingsView
import unnamed.TopBarConfigurator

val loanAdditionalDetailsModule = module {
    scope<LoanAdditionalDetailsFragment> {
        // The fragment passes itself as the InsuranceListView that the presenter's constructor requires.
        scoped<LoanAdditionalDetailsPresenterContract> { (view: InsuranceListView) -> LoanAdditionalDetailsPresenter(view) }
        // Parameterised definitions like this one need their argument supplied through
        // parametersOf on the first lookup, and later lookups in the same scope return the cached
        // instance.
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
        // Takes no parameters, but FirebaseAnalytics must be defined in the Koin graph or this
        // lookup fails.
        scoped<ActivityActionHandler> { FirebaseAnalyticsProvider3(get<FirebaseAnalytics>()) }
    }
}
