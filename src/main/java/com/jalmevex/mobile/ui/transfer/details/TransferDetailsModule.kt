/*
 * Declares the Koin bindings for the transfer details screen inside the TransferDetailsFragment
 * scope, so each fragment scope gets its own presenter, analytics tracker and top bar
 * configurator.
 */
package com.jalmevex.mobile.ui.transfer.details

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsTracker
import unnamed.FirebaseAnalyticsProvider6
import unnamed.TopBarConfigurator
import unnamed.TransferPresenter
import unnamed.TransferView3

val transferDetailsModule = module {
    scope<TransferDetailsFragment> {
        // Resolving TransferPresenter needs a TransferView3 parameter; every other constructor
        // argument comes from get(), so each must be declared in a loaded module.
        scoped<TransferPresenter> { (transferView: TransferView3) ->
            TransferDetailsPresenter(
                view = transferView,
                accountRepository = get(),
                currencyFormatter = get(),
                rxSchedulers = get(),
                calculateInternalTransferFeeUseCase = get(),
                calculateRcbcTransferFeeUseCase = get(),
                calculateOtherTransferFeeUseCase = get(),
                internalTransferUseCase = get(),
                rcbcTransferUseCase = get(),
                otherTransferUseCase = get(),
                decimalToDoubleParser = get(),
                getBanksUseCase = get(),
                validateInternalTransferUseCase = get(),
                historyItemDetailsUseCase = get()
            )
        }
        // Bound only as AnalyticsTracker, so callers must ask for that interface.
        scoped<AnalyticsTracker> {
            FirebaseAnalyticsProvider6(
                analytics = get()
            )
        }
        // Needs an ActivityProvider parameter at resolution and is bound under its own type.
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider = activityProvider) }
    }

}
