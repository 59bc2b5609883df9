/*
 * Sets up the reminder fragment's Koin scope, so each definition is created once per scope
 * instance. ManagedScreen is backed by FirebaseAnalyticsProvider over the injected
 * FirebaseAnalytics, and the adapter is newly constructed.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.reminder

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.ManagedScreen
import unnamed.TopBarConfigurator
import unnamed.WithdrawalInstructionAdapter

val cardlessWithdrawalInstructionReminderModule = module {

    scope<CardlessWithdrawalInstructionReminder> {
        scoped<ManagedScreen> {
            FirebaseAnalyticsProvider(get<FirebaseAnalytics>())
        }
        // The ActivityProvider is not resolved from the graph, so callers must supply it as an
        // injection parameter.
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
        scoped<WithdrawalInstructionAdapter> {
            WithdrawalInstructionAdapter()
        }
    }
}
