/*
 * Declares Koin bindings that live in the SecretChangeFragment scope: an analytics helper exposed
 * as ModelMarker, the password-change presenter and a top-bar configurator. Each is created once
 * per scope instance and reused.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ModelMarker
import unnamed.FirebaseAnalyticsHelper
import unnamed.PasswordChangePresenter
import unnamed.PasswordChangePresenterContract
import unnamed.OnboardingView
import unnamed.TopBarConfigurator
import unnamed.ActivityProvider

val secretChangeModule = module {
    scope(named<SecretChangeFragment>()) {
        scoped<ModelMarker> {
            FirebaseAnalyticsHelper(get())
        }
        // The caller supplies the view when resolving; the other five constructor arguments come
        // from the container.
        scoped<PasswordChangePresenterContract> { (view: OnboardingView) ->
            PasswordChangePresenter(
                view, get(), get(), get(),
                get(), get()
            )
        }
        // The caller must pass the ActivityProvider when resolving this one.
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
    }
}
