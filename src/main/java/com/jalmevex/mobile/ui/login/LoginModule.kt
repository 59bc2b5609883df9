/*
 * Declares the Koin definitions scoped to LoginFragment. They cover the login presenter, bound as
 * BiometricAuthView with the fragment's view passed as a parameter, the LoanContract analytics
 * wrapper, and a TopBarConfigurator built from a caller-supplied ActivityProvider. Every other
 * dependency is resolved from the container with get().
 */
package com.jalmevex.mobile.ui.login

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.BiometricAuthView
import unnamed.FirebaseAnalyticsWrapper2
import unnamed.LoanContract
import unnamed.PasswordChangeView
import unnamed.TopBarConfigurator

internal val loginModule = module {
    // Definitions in this block live only as long as a LoginFragment scope, and each one is
    // created at most once per scope.
    scope<LoginFragment> {
        // The view is passed in as the first definition parameter.
        scoped<BiometricAuthView> { (view: PasswordChangeView) ->
            LoginPresenter(
                get(),
                view,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        // The analytics instance is taken from the container, so it must be defined elsewhere.
        scoped<LoanContract> { FirebaseAnalyticsWrapper2(firebaseAnalytics = get()) }
        // The ActivityProvider is not looked up in the container; the caller must pass it as a
        // parameter.
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
    }
}
