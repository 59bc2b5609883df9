/*
 * Registers Koin bindings in the scope of DtLoanAdvancePaymentSuccessFragment, so each instance is
 * shared within that scope. Three of the bindings need a value passed at lookup time, taken from
 * the parameters.
 */
package com.jalmevex.mobile.ui.loans.dtloan.advancepayment

import unnamed.ContractMarker
import unnamed.LoanDetailsRefreshPresenter
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.LoanDetailsRefreshView
import unnamed.LoansView
import unnamed.TopBarConfigurator
import unnamed.ActivityProvider
import org.koin.dsl.module

val dtLoanAdvancePaymentSuccessModule = module {
    scope<DtLoanAdvancePaymentSuccessFragment> {
        // The caller must supply the view. The other two constructor arguments are resolved from
        // the Koin graph.
        scoped<LoanDetailsRefreshView> { (view: LoansView) ->
            LoanDetailsRefreshPresenter(
                view, get(), get()
            )
        }

        scoped<IndicatorPresenter> { (indicatorView: SettingsView) ->
            IndicatorPresenter(
                indicatorView
            )
        }

        scoped<TopBarConfigurator> { (topBarView: ActivityProvider) ->
            TopBarConfigurator(
                topBarView
            )
        }

        // Needs no parameters, because its dependency comes from the graph.
        scoped<ContractMarker> {
            FirebaseAnalyticsProvider(get())
        }
    }
}
