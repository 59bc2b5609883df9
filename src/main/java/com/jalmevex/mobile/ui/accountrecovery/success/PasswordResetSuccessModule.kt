/*
 * Registers, under the success fragment's scope, the screen tracker and presenter that the
 * fragment injects from its lifecycle scope; the presenter is built around the view the fragment
 * passes in.
 */
package com.jalmevex.mobile.ui.accountrecovery.success

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.AccountRecoveryHandler
import unnamed.AccountRecoveryPresenter
import unnamed.FirebaseScreenTracker
import unnamed.PasswordResetView
import unnamed.PaymentsScreenContract

/**
 * Koin module for Password Reset Success feature.
 */
val passwordResetSuccessModule =
    module {
        scope<PasswordResetSuccessFragment> {
            scoped<PaymentsScreenContract> { FirebaseScreenTracker(get<FirebaseAnalytics>()) }
            // Injection must supply the view, as the fragment does with parametersOf(this).
            scoped<AccountRecoveryPresenter> { (view: PasswordResetView) -> AccountRecoveryHandler(view) }
        }
    }
