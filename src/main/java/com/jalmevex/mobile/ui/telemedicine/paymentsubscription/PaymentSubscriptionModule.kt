/*
 * Registers Koin bindings scoped to a PaymentSubscriptionFragment, so each fragment scope gets its
 * own analytics provider, top bar configurator and payment interval presenter.
 */
package com.jalmevex.mobile.ui.telemedicine.paymentsubscription

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.BaseViewContract
import unnamed.FirebaseAnalyticsProvider
import unnamed.PaymentIntervalContract
import unnamed.PaymentIntervalPresenter
import unnamed.TelemedicinePaymentView
import unnamed.TopBarConfigurator

val paymentSubscriptionModule = module {
    scope<PaymentSubscriptionFragment> {
        scoped<BaseViewContract> { FirebaseAnalyticsProvider(get()) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }

        // The caller passes the view as an injection parameter, and the second constructor
        // argument is resolved from the container.
        scoped<PaymentIntervalContract> { (view: TelemedicinePaymentView) -> PaymentIntervalPresenter(view, get()) }
    }
}
