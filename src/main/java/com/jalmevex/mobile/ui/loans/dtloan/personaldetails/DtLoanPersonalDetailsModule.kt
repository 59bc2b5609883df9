/*
 * Declares Koin bindings scoped to DtLoanPersonalDetailsFragment, so each instance lives only as
 * long as that fragment's scope; three of them need a view passed as a parameter at lookup.
 */
package com.jalmevex.mobile.ui.loans.dtloan.personaldetails

import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider
import unnamed.ContractMarker
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.PersonalDetailsPresenterContract
import unnamed.LoanFormView
import unnamed.TopBarConfigurator
import unnamed.ActivityProvider

val dtLoanPersonalDetailsModule = module {
    scope<DtLoanPersonalDetailsFragment> {
        // Callers must pass the view when retrieving this; the other five constructor arguments
        // are resolved from the container.
        scoped<PersonalDetailsPresenterContract> { (view: LoanFormView) ->
            DtLoanPersonalDetailsPresenter(view, get(), get(), get(), get(), get())
        }

        scoped<ContractMarker> { FirebaseAnalyticsProvider(get()) }

        scoped { (view: ActivityProvider) -> TopBarConfigurator(view) }

        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
    }
}
