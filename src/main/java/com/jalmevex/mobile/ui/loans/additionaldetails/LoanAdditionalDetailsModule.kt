package com.jalmevex.mobile.ui.loans.additionaldetails

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.ContractMarker
import unnamed.FirebaseAnalyticsProvider3
import unnamed.IndicatorPresenter
import unnamed.LoanAdditionalDetailsPresenterContract
import unnamed.SettingsView
import unnamed.TopBarConfigurator

val loanAdditionalDetailsModule = module {
    // Every binding lives in the fragment's scope, so each LoanAdditionalDetailsFragment gets its
    // own presenter and helpers, released when that scope closes.
    scope<LoanAdditionalDetailsFragment> {
        // get() resolves the InsuranceListView that the presenter's constructor requires.
        scoped<LoanAdditionalDetailsPresenterContract> { LoanAdditionalDetailsPresenter(get()) }
        scoped { IndicatorPresenter(get<SettingsView>()) }
        scoped { TopBarConfigurator(get<ActivityProvider>()) }
        scoped<ContractMarker> { FirebaseAnalyticsProvider3(get<FirebaseAnalytics>()) }
    }
}
