/*
 * Declares a Koin module whose definitions exist only inside a DtLoanAvailedDetailsFragment scope.
 * Each fragment scope therefore gets its own instances. Definitions that need the view, settings
 * or activity take it as a parameter, which the fragment must pass when it resolves them.
 * Everything else is fetched from the wider graph with get().
 */
package com.jalmevex.mobile.ui.loans.dtloan.availedloan

import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.dsl.module

import unnamed.ActivityProvider
import unnamed.AmortizationScheduleMapper
import unnamed.ContractMarker
import unnamed.AvailedDtLoanUseCase
import unnamed.AvailedLoansView
import unnamed.CurrencyFormatter
import unnamed.FirebaseAnalyticsProvider
import unnamed.GetLoanPrintUseCase
import unnamed.IndicatorPresenter
import unnamed.LoanPrintRepository
import unnamed.LosAccountServices
import unnamed.OtherFeesAdapter
import unnamed.RxSchedulers
import unnamed.ScreenView
import unnamed.SettingsView
import unnamed.TopBarConfigurator

val dtLoanAvailedDetailsModule = module {
    scope<DtLoanAvailedDetailsFragment> {
        // Bound under the ScreenView type, so the presenter must be requested as ScreenView rather
        // than as its own class.
        scoped<ScreenView> { (view: AvailedLoansView) ->
            DtLoanAvailedDetailsPresenter(
                view,
                get<RxSchedulers>(),
                get<AvailedDtLoanUseCase>(),
                get<GetLoanPrintUseCase>(),
                get<LosAccountServices>(),
                get<AmortizationScheduleMapper>(),
                get<LoanPrintRepository>()
            )
        }
        // Exposed only as ContractMarker and wraps the shared FirebaseAnalytics instance.
        scoped<ContractMarker> { FirebaseAnalyticsProvider(get<FirebaseAnalytics>()) }
        scoped<IndicatorPresenter> { (settings: SettingsView) ->
            IndicatorPresenter(
                settings,
            )
        }
        scoped { (activity: ActivityProvider) ->
            TopBarConfigurator(
                activity
            )
        }
        scoped { OtherFeesAdapter(get<CurrencyFormatter>()) }
    }
}
