/*
 * Registers the details screen's presenter and helpers in a Koin scope tied to
 * LoanApplicationDetailsFragment, so each fragment scope holds one instance of each and releases
 * them when the scope closes.
 */
package com.jalmevex.mobile.ui.loans.applicationdetails

import org.koin.dsl.module
import unnamed.ContractMarker
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.LoanApplicationDetailsView
import unnamed.LoanLoanApplicationDetailsPresenter
import unnamed.LoanApplicationView
import unnamed.TopBarConfigurator
import unnamed.ActivityProvider

val loanApplicationDetailsModule = module {
    scope<LoanApplicationDetailsFragment> {
        // Resolved as LoanApplicationView with a LoanApplicationDetailsView parameter, while
        // schedulers and both use cases come from the container.
        scoped<LoanApplicationView> { (view: LoanApplicationDetailsView) ->
            LoanLoanApplicationDetailsPresenter(
                view = view,
                rxSchedulers = get(),
                getLoanProductDetailsUseCase = get(),
                getSubmittedLoanApplicationUseCase = get()
            )
        }

        scoped { (view: SettingsView) ->
            IndicatorPresenter(view)
        }

        scoped { (view: ActivityProvider) ->
            TopBarConfigurator(view)
        }

        // Can be found only as ContractMarker, not as its own class.
        scoped<ContractMarker> {
            FirebaseAnalyticsProvider(get())
        }
    }
}
