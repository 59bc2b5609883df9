/*
 * Registers the presenter for the ongoing-verification screen, one per OngoingVerificationFragment
 * scope, exposed under the TransferStatusView type.
 */
package com.jalmevex.mobile.ui.ongoingverification

import org.koin.dsl.module
import unnamed.OngoingVerificationView
import unnamed.TransferStatusView

val ongoingVerificationModule = module {
    scope<OngoingVerificationFragment> {
        // The view arrives as the injection parameter, and Koin resolves each of the ten get()
        // arguments by type.
        scoped<TransferStatusView> { (presenterView: OngoingVerificationView) ->
            OngoingVerificationPresenter(
                presenterView,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
}
