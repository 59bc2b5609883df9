/*
 * Koin module registering the available-plans screen's dependencies inside the
 * AvailablePlansFragment scope, so each scope keeps one adapter, one analytics provider and one
 * presenter until it closes.
 */
package com.jalmevex.mobile.ui.telemedicine.plans.available

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.AvailablePlansPresenter
import unnamed.BaseViewContract
import unnamed.FirebaseAnalyticsProvider
import unnamed.AvailablePlansView
import unnamed.PaymentPlanListener

val availablePlansModule = module {
    scope(named<AvailablePlansFragment>()) {
        scoped { AvailablePlansAdapter() }
        scoped<BaseViewContract> { FirebaseAnalyticsProvider(get()) }
        // The view must be passed as a parameter when this is resolved; the presenter's other two
        // arguments come from the container by type.
        scoped<PaymentPlanListener> { (view: AvailablePlansView) ->
            AvailablePlansPresenter(
                view,
                get(),
                get()
            )
        }
    }
}
