/*
 * Registers Koin bindings scoped to DepositInstructionFragment, so each fragment scope gets one
 * instance of each object; two bindings need a caller-supplied parameter on first resolution.
 */
package com.jalmevex.mobile.ui.depositwithdraw.depositinstruction

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProviderImpl
import unnamed.InstructionsAdapter
import unnamed.ManagedScreen
import unnamed.RecipientStateListener
import unnamed.PaymentStatusPresenter
import unnamed.RecipientView
import unnamed.TopBarConfigurator

val depositInstructionModule = module {
    scope<DepositInstructionFragment> {
        scoped { InstructionsAdapter() }
        // Callers must pass a RecipientView when resolving, and receive it only as
        // RecipientStateListener.
        scoped<RecipientStateListener> { (view: RecipientView) -> PaymentStatusPresenter(view) }
        scoped { (toolbarProvider: ActivityProvider) -> TopBarConfigurator(toolbarProvider) }
        // get() resolves the constructor argument from this scope or the wider Koin graph.
        scoped<ManagedScreen> { FirebaseAnalyticsProviderImpl(get()) }
    }
}
