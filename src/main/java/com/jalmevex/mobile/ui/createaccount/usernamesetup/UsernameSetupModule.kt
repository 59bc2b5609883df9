/*
 * Registers Koin bindings scoped to UsernameSetupFragment, so the presenter and analytics tracker
 * are created once per fragment scope rather than app-wide.
 */
package com.jalmevex.mobile.ui.createaccount.usernamesetup

import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.CreateAccountAnalytics
import unnamed.FirebaseAnalyticsTracker
import unnamed.SearchActionsPresenter
import unnamed.module

val usernameSetupModule = module {
    scope<UsernameSetupFragment> {
        scoped<SearchActionsPresenter> {
            // The second argument is the first injection parameter, which is the fragment passed
            // by parametersOf(this). The other arguments are resolved by type.
            UsernameSetupPresenter(
                get(),
                it.component1(),
                get(),
                get(),
            )
        }
        scoped<CreateAccountAnalytics> {
            FirebaseAnalyticsTracker(get<FirebaseAnalytics>())
        }
    }
}
