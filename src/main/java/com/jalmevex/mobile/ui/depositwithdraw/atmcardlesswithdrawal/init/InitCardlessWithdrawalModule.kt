/*
 * Declares a Koin scope keyed to InitCardlessWithdrawalFragment. Its analytics and top-bar objects
 * are created once per scope instance.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.init

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.ManagedScreen
import unnamed.TopBarConfigurator

val initCardlessWithdrawalModule = module {
    scope<InitCardlessWithdrawalFragment> {
        scoped<ManagedScreen> { FirebaseAnalyticsProvider(get()) }
        // Built only from the parameter the fragment passes through parametersOf; resolving it
        // without that parameter fails.
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider = activityProvider) }
    }
}
