/*
 * Koin module that registers, within the LoanListingFragment scope, the analytics provider as
 * ContractMarker, the adapter, LoanSimulationPresenter as LoanListingPresenterContract, an
 * indicator presenter and a top bar configurator. Each definition is scoped, so one instance lives
 * per scope. The presenter, indicator presenter and configurator need a parameter passed at
 * injection time, while the rest resolve their arguments with get().
 */
package com.jalmevex.mobile.ui.loans.listing

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.ContractMarker
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.LoanListingPresenterContract
import unnamed.LoanListingView
import unnamed.LoanListingAdapter
import unnamed.LoanSimulationPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator

val loanListingModule = module {
    scope<LoanListingFragment> {
        scoped<ContractMarker> { FirebaseAnalyticsProvider(get()) }
        scoped {
            LoanListingAdapter(
                get(),
                get()
            )
        }
        // The caller must pass the LoanListingView; the other two constructor arguments are
        // resolved from the container.
        scoped<LoanListingPresenterContract> { (view: LoanListingView) ->
            LoanSimulationPresenter(
                view,
                get(),
                get()
            )
        }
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
