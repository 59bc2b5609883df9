/*
 * Defines the Koin scope tied to LoanApplicationsFragment, with one instance of each definition
 * per fragment scope. The presenter and IndicatorPresenter need a view passed as an injection
 * parameter, and everything else is resolved from the container.
 */
package com.jalmevex.mobile.ui.loans.loantypes.applications

import org.koin.dsl.module
import unnamed.ContractMarker
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.LoanApplicationsAdapter
import unnamed.LoanApplicationsPresenterImpl
import unnamed.LoanApplicationsView
import unnamed.LoanView
import unnamed.SettingsView

val loanApplicationsModule = module {

    scope<LoanApplicationsFragment> {
        // The destructured LoanApplicationsView must be supplied through parametersOf; the
        // fragment passes itself.
        scoped<LoanView> { (loanView: LoanApplicationsView) ->
            LoanApplicationsPresenterImpl(
                view = loanView,
                rxSchedulers = get(),
                getLoanApplicationsUseCase = get(),
                getLoansUseCase = get()
            )
        }

        scoped { LoanApplicationsAdapter(get()) }

        scoped<ContractMarker> { FirebaseAnalyticsProvider(get()) }

        // Needs a SettingsView parameter at injection time.
        scoped<IndicatorPresenter> { (settingsView: SettingsView) ->
            IndicatorPresenter(settingsView)
        }
    }
}
