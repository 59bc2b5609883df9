/*
 * Registers the Koin bindings scoped to the cardless withdrawal instruction fragment, so each
 * fragment instance gets its own presenter, tracker and adapter.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.instruction

import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProviderImpl
import unnamed.InstructionPresenter
import unnamed.DelegatingPresenter
import unnamed.InstructionView
import unnamed.ManagedScreen
import unnamed.WithdrawalInstructionAdapter

val cardlessWithdrawalInstructionModule = module {
    scope<CardlessWithdrawalInstructionFragment> {
        // The view arrives at injection time through parametersOf and is destructured here, so
        // resolving without that parameter fails.
        scoped<InstructionPresenter> { (view: InstructionView) ->
            DelegatingPresenter(view)
        }
        scoped<ManagedScreen> { FirebaseAnalyticsProviderImpl(get()) }
        scoped<WithdrawalInstructionAdapter> { WithdrawalInstructionAdapter() }
    }
}
