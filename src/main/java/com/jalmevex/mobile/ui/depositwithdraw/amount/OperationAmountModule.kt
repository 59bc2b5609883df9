package com.jalmevex.mobile.ui.depositwithdraw.amount

import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProviderImpl
import unnamed.ActivityProvider
import unnamed.OperationAmountAnalytics
import unnamed.OperationAmountView
import unnamed.PresenterActions
import unnamed.TopBarConfigurator

val operationAmountModule = module {
    // These bindings live in each OperationAmountFragment's scope, not as app-wide singletons.
    scope<OperationAmountFragment> {
        scoped<OperationAmountAnalytics> { FirebaseAnalyticsProviderImpl(firebaseAnalytics = get()) }
        // The fragment is passed as a parameter at resolution and acts as the presenter's view.
        scoped<PresenterActions> { (fragment: OperationAmountView) ->
            OperationAmountPresenter(
                view = fragment,
                rxSchedulers = get(),
                initiateAccountOperationUseCase = get(),
                calculatePartnerOperationFeeUseCase = get(),
                transferFeeMapper = get(),
                operationSummaryMapper = get(),
                currencyFormatter = get(),
                accountRepository = get(),
                getPartnerMerchantsUseCase = get(),
                decimalToDoubleParser = get(),
            )
        }
        // The fragment passes its activity here, as the host of the top bar.
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
    }
}
