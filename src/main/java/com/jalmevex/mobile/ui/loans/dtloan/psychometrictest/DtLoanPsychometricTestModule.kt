package com.jalmevex.mobile.ui.loans.dtloan.psychometrictest

import org.koin.dsl.module
import unnamed.AnalyticsProvider
import unnamed.DtLoanPsychometricTestPresenterContract
import unnamed.DtLoanPsychometricTestView
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.PercentageTestAdapter
import unnamed.SelectionTestAdapter
import unnamed.TopBarConfigurator
import unnamed.TopBarView

val dtLoanPsychometricTestModule = module {

    // Everything declared here lives only as long as one DtLoanPsychometricTestFragment scope, so
    // each fragment instance gets its own presenter, adapters and analytics provider.
    scope<DtLoanPsychometricTestFragment> {

        // The view must be passed as a parameter on first resolution; later lookups in the same
        // scope return that instance and ignore new parameters.
        scoped<DtLoanPsychometricTestPresenterContract> { (view: DtLoanPsychometricTestView) ->
            DtLoanPsychometricTestPresenter(
                view,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        scoped<AnalyticsProvider> {
            FirebaseAnalyticsProvider(firebaseAnalytics = get())
        }
        scoped { (view: TopBarView) -> TopBarConfigurator(view) }
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }

        scoped {
            SelectionTestAdapter()
        }

        scoped {
            PercentageTestAdapter()
        }
    }
}
