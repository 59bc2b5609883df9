/*
 * Registers, inside the PasswordSetupFragment Koin scope, the analytics and presenter objects that
 * the fragment injects. Each lives as long as that scope, so every fragment instance gets its own
 * pair.
 */
package com.jalmevex.mobile.ui.accountrecovery.passwordsetup

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.ContentView
import unnamed.OperationsView
import unnamed.PasswordSetupAnalytics
import unnamed.PasswordSetupPresenter
import unnamed.PaymentsScreenContract

val passwordSetupResetModule: Module = module {
    scope<PasswordSetupFragment> {
        // Needs a FirebaseAnalytics definition elsewhere in the graph; Koin throws at resolution
        // without one.
        scoped<PaymentsScreenContract> {
            PasswordSetupAnalytics(
                firebaseAnalytics = get<FirebaseAnalytics>()
            )
        }
        // The view comes from parametersOf at injection; the other three arguments are resolved by
        // type.
        scoped<ContentView> { (view: OperationsView) ->
            PasswordSetupPresenter(
                view,
                get(),
                get(),
                get()
            )
        }
    }
}
