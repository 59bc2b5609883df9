/*
 * Declares Koin bindings scoped to a PaymentSummaryFragment, giving each fragment scope its own
 * analytics provider, top bar configurator and summary presenter.
 */
package com.jalmevex.mobile.ui.telemedicine.paymentsummary

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.BaseViewContract
import unnamed.FirebaseAnalyticsProvider
import unnamed.TopBarConfigurator
import unnamed.PaymentSummaryPresenter
import unnamed.TransferDetailsPresenter
import unnamed.TransferDetailsView

val paymentSummaryModule = module {
    scope<PaymentSummaryFragment> {
        scoped<BaseViewContract> { FirebaseAnalyticsProvider(get()) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }

        // Requests for PaymentSummaryPresenter get a TransferDetailsPresenter, built from the view
        // passed as an injection parameter.
        scoped<PaymentSummaryPresenter> { (view: TransferDetailsView) -> TransferDetailsPresenter(view) }
    }
}
