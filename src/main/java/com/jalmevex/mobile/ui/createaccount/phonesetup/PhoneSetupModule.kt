/*
 * Registers, in the PhoneSetupFragment scope, one presenter and one Firebase-backed analytics
 * tracker per fragment scope.
 */
package com.jalmevex.mobile.ui.createaccount.phonesetup

import org.koin.dsl.module
import unnamed.AnalyticsTracker
import unnamed.FirebaseAnalyticsTracker
import unnamed.PhoneSetupPresenterContract
import unnamed.PhoneSetupView

val phoneSetupModule = module {
    scope<PhoneSetupFragment> {
        // The view must come as an injection parameter. The other five arguments are resolved from
        // the graph.
        scoped<PhoneSetupPresenterContract> { (view: PhoneSetupView) ->
            PhoneSetupPresenter(
                get(),
                view,
                get(),
                get(),
                get(),
                get(),
            )
        }
        scoped<AnalyticsTracker> {
            FirebaseAnalyticsTracker(get())
        }
    }
}
