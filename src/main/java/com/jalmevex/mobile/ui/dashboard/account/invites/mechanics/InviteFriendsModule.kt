/*
 * Declares the Koin scope for InviteMechanicsFragment, providing its ComposeMarker and
 * TopBarConfigurator.
 */
package com.jalmevex.mobile.ui.dashboard.account.invites.mechanics

import unnamed.ActivityProvider
import unnamed.TopBarConfigurator
import unnamed.AnalyticsHolder
import unnamed.ComposeMarker
import org.koin.dsl.module

val inviteMechanicsModule = module {
    scope<InviteMechanicsFragment> {
        scoped<ComposeMarker> { AnalyticsHolder(get()) }
        // Built from a parameter supplied at injection time, so each resolution must pass an
        // ActivityProvider.
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
    }
}
