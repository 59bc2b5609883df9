/*
 * Declares a Koin module whose definitions live in a scope named after
 * PaymentSubscriptionFragment, so each scope instance reuses one presenter, one top bar
 * configurator and one ListItemContract.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.paymentsubscription

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider
import unnamed.ListItemContract
import unnamed.PaymentSubscriptionContract
import unnamed.PaymentSubscriptionPresenter
import unnamed.PaymentSubscriptionView
import unnamed.TopBarConfigurator
import unnamed.TopBarView

val paymentSubscriptionModule = module {
    scope(named<PaymentSubscriptionFragment>()) {
        // The view is passed in as a parameter when this is resolved, and Koin supplies the five
        // other arguments.
        scoped<PaymentSubscriptionContract> { (view: PaymentSubscriptionView) ->
            PaymentSubscriptionPresenter(
                view,
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        scoped { (topBarView: TopBarView) -> TopBarConfigurator(topBarView) }
        // ListItemContract is bound to FirebaseAnalyticsProvider, and its one argument comes from
        // Koin.
        scoped<ListItemContract> { FirebaseAnalyticsProvider(get()) }
    }
}
