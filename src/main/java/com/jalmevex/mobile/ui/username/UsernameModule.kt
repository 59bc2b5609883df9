/*
 * Binds the username screen's presenter, analytics provider and top bar configurator in a Koin
 * scope tied to UsernameFragment. The view and the activityProvider are supplied as parameters
 * when resolving, and the remaining dependencies come from get().
 */
package com.jalmevex.mobile.ui.username

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider7
import unnamed.SecretSetupView
import unnamed.TelemedicineListContract
import unnamed.TopBarConfigurator
import unnamed.UsernameMvpPresenter

internal val usernameModule = module {

    scope(named<UsernameFragment>()) {
        scoped<UsernameMvpPresenter> { (view: SecretSetupView) ->
            UsernamePresenter(view,
                get(),
                get(),
                get(),
                get()
            )
        }
        scoped<TelemedicineListContract> {
            FirebaseAnalyticsProvider7(get(),)
        }

        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
    }
}
