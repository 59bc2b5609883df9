package com.jalmevex.mobile.ui.dashboard

import org.koin.dsl.module
import unnamed.StartupActions
import unnamed.StartupActionsImpl
import unnamed.StartupView

/**
 * Koin dependency injection module for main dashboard related class
 * definitions
 */
val dashboardModule = module {
    scope<DashboardActivity> {
        // One instance per activity scope; the view comes from the parametersOf(this) call in
        // DashboardActivity.
        scoped<StartupActions> { (view: StartupView) ->
            StartupActionsImpl(view, get())
        }
    }
}
