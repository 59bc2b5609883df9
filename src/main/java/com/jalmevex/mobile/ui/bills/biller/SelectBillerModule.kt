/*
 * Registers the biller-selection screen's dependencies with Koin, each scoped to
 * SelectBillerFragment so one instance is shared within a fragment's scope and released with it.
 * The presenter and top bar configurator need runtime parameters passed at resolution, while the
 * rest resolve from the container.
 */
package com.jalmevex.mobile.ui.bills.biller

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsProvider
import unnamed.BillCategoryMapper
import unnamed.FirebaseAnalyticsWrapper
import unnamed.PaymentProductsView
import unnamed.SelectBillerContract
import unnamed.TopBarConfigurator

val selectBillerModule = module {
    scope<SelectBillerFragment> {
        scoped {
            BillersAdapter()
        }
        scoped {
            BillCategoryMapper(
                androidContext()
            )
        }
        // Resolving the contract fails unless the caller supplies the view as a parameter; the
        // other three collaborators come from the container.
        scoped<SelectBillerContract> { (view: PaymentProductsView) ->
            SelectBillerPresenter(
                view = view,
                rxSchedulers = get(),
                getBillersUseCase = get(),
                paymentProductMapper = get()
            )
        }
        scoped<AnalyticsProvider> {
            FirebaseAnalyticsWrapper(get())
        }
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
    }
}
