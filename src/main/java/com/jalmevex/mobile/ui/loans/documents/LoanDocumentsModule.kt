package com.jalmevex.mobile.ui.loans.documents

import org.koin.dsl.module
import unnamed.AnalyticsProvider
import unnamed.DepositView
import unnamed.DisplayHelper
import unnamed.DocumentsRepository
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.LoanDetailsPresenter
import unnamed.LoanDetailsView
import unnamed.LoanViewPresenter
import unnamed.LosLoanDetailsSource
import unnamed.LosRepository
import unnamed.PictureHelper
import unnamed.RxSchedulers
import unnamed.SettingsView

/**
 * Koin module for LoanDocumentsFragment that provides:
 * - LoanDetailsPresenter (for the fragment's view)
 * - LoanViewPresenter
 * - IndicatorPresenter
 * - AnalyticsProvider
 */
val loanDocumentsModule = module {
    // Scope for LoanDocumentsFragment
    scope<LoanDocumentsFragment> {
        // Main presenter
        scoped<LoanDetailsPresenter> { (view: LoanDetailsView) ->
            LoanDocumentsPresenter(
                view,
                get<RxSchedulers>(),
                get<LosRepository>(),
                get<DocumentsRepository>(),
                get<LosLoanDetailsSource>(),
                get<DisplayHelper>(),
                get<PictureHelper>()
            )
        }

        // Scoped, so the view passed on first resolution in a fragment scope is kept; later
        // requests return that same instance. Callers must pass a DepositView as the first
        // parameter.
        scoped<LoanViewPresenter> { (view: DepositView) ->
            LoanViewPresenter(view)
        }

        // Resolving this without a SettingsView parameter fails at injection time.
        scoped<IndicatorPresenter> { (view: SettingsView) ->
            IndicatorPresenter(view)
        }

        // Analytics backed by Firebase
        scoped<AnalyticsProvider> {
            // The argument comes from another Koin definition for its type; if there is none,
            // resolution fails on first request.
            FirebaseAnalyticsProvider(get())
        }
    }
}
