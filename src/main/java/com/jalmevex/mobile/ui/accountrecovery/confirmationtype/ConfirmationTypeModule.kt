/*
 * Binds, within each ConfirmationTypeFragment's Koin scope, the analytics contract and presenter
 * that fragment injects, each kept for that scope's lifetime.
 */
package com.jalmevex.mobile.ui.accountrecovery.confirmationtype

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.ConfirmationTypePresenter
import unnamed.ConfirmationView
import unnamed.FirebasePaymentsScreenContract
import unnamed.PaymentStepView
import unnamed.PaymentsScreenContract

val confirmationTypeModule = module {
    scope<ConfirmationTypeFragment> {
        scoped<PaymentsScreenContract> { FirebasePaymentsScreenContract(get<FirebaseAnalytics>()) }
        // The view comes from parametersOf; the remaining two arguments are resolved from Koin.
        scoped<PaymentStepView> { (view: ConfirmationView) ->
            ConfirmationTypePresenter(view, get(), get())
        }
    }
}
