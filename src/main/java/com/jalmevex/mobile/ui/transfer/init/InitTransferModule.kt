/*
 * Declares Koin bindings held in an InitTransferFragment scope, so each scope instance gets its
 * own presenter, analytics provider, top bar configurator and adapter.
 */
package com.jalmevex.mobile.ui.transfer.init

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.InitTransferContract
import unnamed.TelemedicineScreenContract
import unnamed.TopBarConfigurator
import unnamed.InitTransferView

val initTransferModule = module {
    scope<InitTransferFragment> {

        // The view, like the activity provider below, must be passed as a parameter when
        // resolving; only the remaining dependencies come from get().
        scoped<InitTransferContract> { (view: InitTransferView) ->
            InitTransferPresenter(
                view = view,
                rxSchedulers = get(),
                checkPendingWithdrawalsUseCase = get(),
                getTransferContactsUseCase = get(),
            )
        }

        scoped<TelemedicineScreenContract> {
            FirebaseAnalyticsProvider(get())
        }

        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }

        scoped {
            FavouriteContactsAdapter()
        }

    }
}
