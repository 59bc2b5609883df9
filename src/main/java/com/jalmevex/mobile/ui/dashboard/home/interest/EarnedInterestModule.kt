/*
 * Registers Koin definitions only inside the EarnedInterestFragment scope, so each fragment
 * instance gets its own top bar configurator and screen-tracking contract.
 */
package com.jalmevex.mobile.ui.dashboard.home.interest

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider3
import unnamed.ScreenContract
import unnamed.TopBarConfigurator

val earnedInterestModule = module {
    scope<EarnedInterestFragment> {

        // The activity provider is passed in as a definition parameter
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(
                activityProvider = activityProvider,
            )
        }

        // Firebase Analytics
        scoped<ScreenContract> {
            // FirebaseAnalytics itself must be defined elsewhere in the graph; get() throws when
            // it cannot be resolved.
            FirebaseAnalyticsProvider3(
                analytics = get<FirebaseAnalytics>(),
            )
        }
    }

}
