/*
 * Declares Koin bindings that exist only inside a DepositOnlineBankingFragment scope and are
 * released when that scope closes.
 */
package com.jalmevex.mobile.ui.depositwithdraw.onlinebanking

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProviderImpl
import unnamed.ManagedScreen
import unnamed.TopBarConfigurator

val depositOnlineBankingModule = module {
    scope(named<DepositOnlineBankingFragment>()) {
        // The ActivityProvider must be passed as a parameter when this is resolved, because Koin
        // cannot supply it.
        scoped { (view: ActivityProvider) ->
                TopBarConfigurator(view)
        }
        scoped<ManagedScreen> {
                FirebaseAnalyticsProviderImpl(get())
        }
    }
}
