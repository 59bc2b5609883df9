/*
 * Registers Koin definitions that live in the scope of DtLoanPsychometricTestFragment, so each
 * object is created once per fragment scope and shared within it.
 */
package com.jalmevex.mobile.ui.loans.dtloan.psychometrictest

import org.koin.dsl.module
import unnamed.ContractMarker
import unnamed.LoanDocumentsView
import unnamed.LoanQuestionnaireView
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.PercentageTestAdapter
import unnamed.SelectionTestAdapter
import unnamed.TopBarConfigurator
import unnamed.ActivityProvider

val dtLoanPsychometricTestModule = module {

    scope<DtLoanPsychometricTestFragment> {

        // Resolved as LoanDocumentsView, but the caller must pass a LoanQuestionnaireView
        // parameter; the other eight arguments come from the container.
        scoped<LoanDocumentsView> { (view: LoanQuestionnaireView) ->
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

        // Bound only as ContractMarker, so a lookup by the concrete type won't match.
        scoped<ContractMarker> {
            FirebaseAnalyticsProvider(get())
        }
        // Needs the view parameter when first resolved.
        scoped { (view: ActivityProvider) -> TopBarConfigurator(view) }
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }

        scoped {
            SelectionTestAdapter()
        }

        scoped {
            PercentageTestAdapter()
        }
    }
}
