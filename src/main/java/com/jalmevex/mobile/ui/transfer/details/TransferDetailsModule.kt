package com.jalmevex.mobile.ui.transfer.details

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsTracker
import unnamed.FirebaseAnalyticsProvider6
import unnamed.TopBarConfigurator
import unnamed.TransferView
import unnamed.TransferView3

val transferDetailsModule = module {
    scope<TransferDetailsFragment> {
        // Callers must pass a TransferView3. The presenter is created once per fragment scope, and
        // every get() must resolve from other loaded modules.
        scoped<TransferView> { (transferView: TransferView3) ->
            TransferDetailsPresenter(
                transferView = transferView,
                accountsRepository = get(),
                currencyFormatter = get(),
                rxSchedulers = get(),
                transferDependencies = get(),
                transferFeeDependencies = get(),
                transferFeeRepository = get(),
                infoRepository = get(),
                transferRepository = get(),
                overseasBank = get(),
                currencyAmountParser = get(),
                tripInstapayBankRepository = get(),
                csInfoRepository = get(),
                historyDependencies = get()
            )
        }
        // Each fragment scope gets its own tracker instance.
        scoped<AnalyticsTracker> {
            FirebaseAnalyticsProvider6(
                firebaseAnalytics = get()
            )
        }
        // The ActivityProvider from the first resolution is kept for this scope. Later parameters
        // are ignored.
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider = activityProvider) }
    }

}
