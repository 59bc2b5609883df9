package com.jalmevex.mobile.ui.loans.documents

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.ContractMarker
import unnamed.DepositView
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.LoanDetailsView
import unnamed.SettingsView
import unnamed.TopBarConfigurator

/**
 * Koin module for LoanDocumentsFragment that provides:
 * - LoanDocumentsPresenter (for the fragment's view)
 * - IndicatorPresenter
 * - TopBarConfigurator
 * - AnalyticsProvider
 */
val loanDocumentsModule = module {
    // Scope for LoanDocumentsFragment
    scope<LoanDocumentsFragment> {
        // Main presenter
        scoped<DepositView> { (view: LoanDetailsView) ->
            LoanDocumentsPresenter(view, get(), get(), get(), get(), get(), get())
        }

        // Resolving this without a SettingsView parameter fails at injection time.
        scoped<IndicatorPresenter> { (view: SettingsView) ->
            IndicatorPresenter(view)
        }

        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }

        // Analytics backed by Firebase
        scoped<ContractMarker> {
            // The argument comes from another Koin definition for its type; if there is none,
            // resolution fails on first request.
            FirebaseAnalyticsProvider(get())
        }
    }
}
