/*
 * Registers two definitions in each EWalletsFragment scope: a TopBarConfigurator built from the
 * passed ActivityProvider, and a FirebaseAnalyticsProvider bound as ManagedScreen.
 */
package com.jalmevex.mobile.ui.depositwithdraw.ewallets

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.ManagedScreen
import unnamed.TopBarConfigurator

val eWalletsModule = module {
    scope<EWalletsFragment> {
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
        scoped<ManagedScreen> { FirebaseAnalyticsProvider(get()) }
    }
}
