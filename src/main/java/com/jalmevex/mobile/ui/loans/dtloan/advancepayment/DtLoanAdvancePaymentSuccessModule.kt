package com.jalmevex.mobile.ui.loans.dtloan.advancepayment

import unnamed.ContractMarker
import unnamed.DtLoanAdvancePaymentSuccessPresenter
import unnamed.FirebaseAnalyticsProvider3
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.LoanDetailsRefresher
import unnamed.PaymentSuccessView
import unnamed.TopBarConfigurator
import unnamed.TopBarView
import unnamed.createModule

val dtLoanAdvancePaymentSuccessModule = createModule {
    // Everything below lives only as long as the fragment's scope.
    scope<DtLoanAdvancePaymentSuccessFragment> {
        // The view is a resolution parameter; the other two constructor arguments come from the
        // graph.
        scoped<LoanDetailsRefresher> { (view: PaymentSuccessView) ->
            DtLoanAdvancePaymentSuccessPresenter(
                view, get(), get()
            )
        }

        scoped<IndicatorPresenter> { (indicatorView: SettingsView) ->
            IndicatorPresenter(
                indicatorView
            )
        }

        scoped<TopBarConfigurator> { (topBarView: TopBarView) ->
            TopBarConfigurator(
                topBarView
            )
        }

        // Unlike the others, this takes no parameters.
        scoped<ContractMarker> {
            FirebaseAnalyticsProvider3(get())
        }
    }
}
