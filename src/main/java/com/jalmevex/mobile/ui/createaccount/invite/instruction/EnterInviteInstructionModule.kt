/*
 * Registers a Firebase-backed analytics tracker scoped to EnterInviteInstructionFragment, so each
 * fragment scope gets its own instance.
 */
package com.jalmevex.mobile.ui.createaccount.invite.instruction

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.AnalyticsTracker
import unnamed.FirebaseAnalyticsTracker

val enterInviteInstructionModule = module {
    scope<EnterInviteInstructionFragment> {
        scoped<AnalyticsTracker> { FirebaseAnalyticsTracker(get<FirebaseAnalytics>()) }
    }
}
