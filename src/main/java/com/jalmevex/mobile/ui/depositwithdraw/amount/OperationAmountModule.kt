package com.jalmevex.mobile.ui.depositwithdraw.amount

import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider5
import unnamed.ManagedScreen
import unnamed.OperationAmountAnalytics
import unnamed.OperationAmountView
import unnamed.PresenterActions
import unnamed.TopBarConfigurator

val operationAmountModule = module {
    // These bindings live in each OperationAmountFragment's scope, not as app-wide singletons.
    scope<OperationAmountFragment> {
        scoped<OperationAmountAnalytics> { FirebaseAnalyticsProvider5(firebaseAnalytics = get()) }
        // The fragment is passed as a parameter at resolution and acts as the presenter's state.
        scoped<PresenterActions> { (fragment: OperationAmountView) ->
            OperationAmountPresenter(
                state = fragment,
                getPartnerUseCase = get(),
                operationAccountsUseCase = get(),
                operationInfoUseCase = get(),
                putOperationExtrasUseCase = get(),
                cardlessSaveRequestDataUseCase = get(),
                flowSessionHandler = get(),
                remoteConfigUseCase = get(),
                firebaseAnalytics = get(),
                paymentsFlow = get(),
            )
        }
        // The fragment must also be passed here, typed as ManagedScreen.
        scoped { (fragment: ManagedScreen) ->
            TopBarConfigurator(screen = fragment)
        }
    }
}
