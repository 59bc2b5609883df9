/*
 * Registers the DtLoanDetailsFragment's presenter and its helpers in that fragment's scope.
 * Entries with a destructured lambda parameter need that value passed at lookup, while the others
 * resolve their dependencies through get().
 */
package com.jalmevex.mobile.ui.loans.dtloan.dtloandetails

import unnamed.ActivityProvider
import unnamed.ContractMarker
import unnamed.DtLoanDetailsContract
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.LoanPenaltyFeeView
import unnamed.OtherFeesAdapter
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.module

val dtLoanDetailsModule = module {
    scope<DtLoanDetailsFragment> {
        // The three get() calls fill the presenter's constructor in order: schedulers, the
        // loan-details mapper and the release service holder.
        scoped<DtLoanDetailsContract> { (view: LoanPenaltyFeeView) -> DtLoanDetailsPresenter(view, get(), get(), get()) }

        scoped<ContractMarker> { FirebaseAnalyticsProvider(get()) }

        scoped { (title: SettingsView) -> IndicatorPresenter(title) }

        scoped { (activity: ActivityProvider) -> TopBarConfigurator(activity) }

        scoped { OtherFeesAdapter(get()) }
    }
}
