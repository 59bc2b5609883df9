/*
 * Registers the summary fragment's dependencies in a Koin scope named after that fragment. Each
 * scoped definition is built once per scope instance and then reused.
 */
package com.jalmevex.mobile.ui.loans.dtloan.summary

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.ContractMarker
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator

val dtLoanSummaryModule = module {
    scope(named<DtLoanSummaryFragment>()) {
        scoped<ContractMarker> {
            FirebaseAnalyticsProvider(get<FirebaseAnalytics>())
        }
        // The destructured parameter comes from parametersOf at resolution. Once created, the
        // scoped instance keeps its first parameter and ignores later ones.
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
        // The fragment passes its activity here, so resolution succeeds only if that activity is a
        // SettingsView.
        scoped { (settingsView: SettingsView) ->
            IndicatorPresenter(settingsView)
        }
    }
}
