/*
 * Registers four bindings scoped to LoanPreselectionFragment, so each is built once per scope
 * instance and reused within it.
 */
package com.jalmevex.mobile.ui.loans.loanpreselection

import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.ContractMarker
import unnamed.ActivityProvider
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.UploadView
import unnamed.LoanPreselectionView
import unnamed.module

val loanPreselectionModule = module {
    scope<LoanPreselectionFragment> {
        // Callers must pass a LoanPreselectionView as the parameter, while the presenter's second
        // argument is resolved from the container.
        scoped<UploadView> { (w: LoanPreselectionView) ->
            LoanPreselectionPresenter(w, get())
        }

        scoped<ContractMarker> {
            FirebaseAnalyticsProvider(get())
        }

        scoped { (lo: SettingsView) ->
            IndicatorPresenter(lo)
        }

        scoped { (po: ActivityProvider) ->
            TopBarConfigurator(po)
        }
    }
}
