/*
 * Declares a Koin module whose definitions all live in the EnterNewUsernameFragment scope, so each
 * fragment scope gets its own instances. The presenter is built with a view supplied at lookup
 * time, and its two use cases come from the same scope.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.usernamechange

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.ChangeAliasUseCase
import unnamed.FirebaseAnalyticsHelper
import unnamed.ModelMarker
import unnamed.TopBarConfigurator
import unnamed.UsernameChangePresenterContract
import unnamed.UsernameChangeView
import unnamed.ValidateAliasAvailabilityUseCase

val usernameChangeModule = module {
    scope<EnterNewUsernameFragment> {
        // Registered under ModelMarker, so lookups must request that type and not
        // FirebaseAnalyticsHelper.
        scoped<ModelMarker> {
            FirebaseAnalyticsHelper(
                analytics = get()
            )
        }

        // The view must be passed as a parameter. Because the definition is scoped, the view from
        // the first lookup is kept for the rest of the scope.
        scoped<UsernameChangePresenterContract> { (view: UsernameChangeView) ->
            EnterNewUsernamePresenter(
                view = view,
                rxSchedulers = get(),
                validateAliasAvailabilityUseCase = get(),
                changeAliasUseCase = get(),
                userAliasProvider = get()
            )
        }

        scoped { ValidateAliasAvailabilityUseCase(get()) }
        scoped { ChangeAliasUseCase(get()) }

        // Like the presenter, this needs an ActivityProvider passed as a parameter at lookup time.
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(
                activityProvider = activityProvider
            )
        }
    }
}
