package com.jalmevex.mobile.ui.loans.applicationdetails

import org.koin.dsl.module
import unnamed.ContractMarker
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.LoanApplicationDetailsPresenter
import unnamed.LoanApplicationDetailsPresenterContract
import unnamed.LoanApplicationView
import unnamed.TopBarConfigurator
import unnamed.TopBarView

val loanApplicationDetailsModule = module {
    // Instances here live as long as the fragment's scope, and each is cached once created.
    scope<LoanApplicationDetailsFragment> {
        // The view must be passed as a parameter on first lookup; the other dependencies come from
        // the container.
        scoped<LoanApplicationDetailsPresenterContract> { (view: LoanApplicationView) ->
            LoanApplicationDetailsPresenter(
                view = view,
                rxSchedulers = get(),
                loanProductDetailsUseCase = get(),
                losServiceHolder = get()
            )
        }

        scoped { (view: SettingsView) ->
            IndicatorPresenter(view)
        }

        scoped { (view: TopBarView) ->
            TopBarConfigurator(view)
        }

        scoped<ContractMarker> {
            FirebaseAnalyticsProvider(get())
        }
    }
}
