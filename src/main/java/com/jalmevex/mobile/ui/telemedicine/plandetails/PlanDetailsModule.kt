/*
 * Declares Koin definitions tied to the PlanDetailsFragment scope, so each instance is created
 * once per scope and shared within it until the scope closes.
 */
package com.jalmevex.mobile.ui.telemedicine.plandetails

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.BaseViewContract
import unnamed.FirebaseAnalyticsProvider8
import unnamed.PaymentIntervalView
import unnamed.TopBarConfigurator

val planDetailsModule = module {
    scope(named<PlanDetailsFragment>()) {
        scoped<BaseViewContract> {
            FirebaseAnalyticsProvider8(
                firebaseAnalytics = get()
            )
        }

        scoped<PaymentIntervalView> {
            // it[0] is the first value from parametersOf, so the caller must pass the view when
            // resolving.
            PlanDetailsPresenter(
                view = it[0],
                rxSchedulers = get(),
                buyTelemedicineUseCase = get(),
                accountRepository = get(),
                getWebsiteContentUseCase = get(),
                getTelemedicineBuyForSelfUseCase = get(),
                getTelemedicineProductsUseCase = get()
            )
        }

        scoped {
            // activityProvider likewise comes from the first parameter passed at resolution.
            TopBarConfigurator(activityProvider = it[0])
        }
    }
}
