/*
 * Koin module that registers, within the LoanListingDetailsFragment scope, the details presenter
 * as SimpleView, the analytics provider as ActivityActionHandler, an indicator presenter and a top
 * bar configurator. Being scoped, each gets one instance per scope. The presenter, indicator
 * presenter and configurator take their view or provider as an injection parameter.
 */
package com.jalmevex.mobile.ui.loans.listingdetails

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.ActivityActionHandler
import unnamed.FirebaseAnalyticsProvider
import unnamed.SimpleView
import unnamed.FixedPlanView
import unnamed.IndicatorPresenter
import unnamed.LoanListingDetailsPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator

val loanListingDetailsModule = module {
    scope<LoanListingDetailsFragment> {
        // The caller must pass the FixedPlanView; the three remaining arguments are resolved from
        // the container.
        scoped<SimpleView> { (view: FixedPlanView) ->
            LoanListingDetailsPresenter(
                view,
                get(),
                get(),
                get()
            )
        }
        scoped<ActivityActionHandler> { FirebaseAnalyticsProvider(get()) }
        scoped { (settingsView: SettingsView) ->
            IndicatorPresenter(
                settingsView
            )
        }
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(
                activityProvider
            )
        }
    }
}
