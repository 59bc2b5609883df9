/*
 * Declares Koin bindings that live only as long as a TelemedicineOtherRemindersFragment scope. The
 * top-bar configurator and presenter are built from parameters passed at injection, and two
 * adapters of one type are told apart by qualifiers.
 */
package com.jalmevex.mobile.ui.telemedicine.otherreminders

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.ReminderAdapter
import unnamed.RetryListener
import unnamed.TopBarConfigurator
import unnamed.ViewPresenterAdapter

val telemedicineOtherRemindersModule = module {
    scope<TelemedicineOtherRemindersFragment> {
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider = activityProvider)
        }
        // Distinct qualifiers yield two separate adapter instances per scope.
        scoped(named("REMINDERS_ADAPTER")) {
            ReminderAdapter()
        }
        scoped(named("MORE_INFO_ADAPTER")) {
            ReminderAdapter()
        }
        scoped<ViewPresenterAdapter> { (retryListener: RetryListener) ->
            ViewPresenterAdapter(view = retryListener)
        }
    }
}
