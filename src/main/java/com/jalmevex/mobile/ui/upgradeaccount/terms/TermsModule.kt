/*
 * Registers the terms screen's dependencies in a Koin scope named after TermsFragment, so each one
 * lives only as long as the fragment scope that resolves it. The tracker wraps a FirebaseAnalytics
 * resolved with get. The other three take their single argument from parametersOf at injection
 * time.
 */
package com.jalmevex.mobile.ui.upgradeaccount.terms

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsTracker
import unnamed.ConfirmationPresenter
import unnamed.ConfirmationPresenterContract
import unnamed.FirebaseAnalyticsTracker
import unnamed.IndicatorPresenter
import unnamed.ProgressView
import unnamed.SettingsView
import unnamed.TopBarConfigurator

val termsModule = module {

    scope(named<TermsFragment>()) {

        scoped<AnalyticsTracker> { FirebaseAnalyticsTracker(get<FirebaseAnalytics>()) }

        // The destructured parameter must be a ProgressView; injecting without parametersOf fails.
        scoped<ConfirmationPresenterContract> { (view: ProgressView) ->
            ConfirmationPresenter(view)
        }

        // The fragment supplies its activity here as the SettingsView.
        scoped<IndicatorPresenter> { (settingsView: SettingsView) ->
            IndicatorPresenter(settingsView)
        }

        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }

    }

}
