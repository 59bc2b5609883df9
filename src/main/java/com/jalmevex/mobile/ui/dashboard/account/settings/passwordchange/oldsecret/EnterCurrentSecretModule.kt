/*
 * Koin definitions scoped to EnterCurrentSecretFragment, so each fragment instance gets its own
 * tracker, presenter and top-bar configurator. The presenter and the configurator need parameters
 * at runtime, which the fragment passes in its inject calls.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.oldsecret

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.EnterCurrentSecretView
import unnamed.PinCallbacks
import unnamed.FirebaseAnalyticsHelper
import unnamed.ModelMarker
import unnamed.PinPresenter
import unnamed.TopBarConfigurator

val enterCurrentSecretModule = module {
    scope<EnterCurrentSecretFragment> {
        scoped<ModelMarker> {
            FirebaseAnalyticsHelper(get())
        }

        scoped<PinCallbacks> { (view: EnterCurrentSecretView) ->
            PinPresenter(view)
        }

        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
    }
}
