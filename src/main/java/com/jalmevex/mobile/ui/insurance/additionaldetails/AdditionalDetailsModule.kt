package com.jalmevex.mobile.ui.insurance.additionaldetails

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.AdditionalDetailsContract
import unnamed.AdditionalDetailsView
import unnamed.FirebaseAnalyticsProvider
import unnamed.InsurancePolicyRepository
import unnamed.InsuranceQuoteRepository
import unnamed.InsuranceRepository
import unnamed.ListItemContract
import unnamed.SchedulerProvider
import unnamed.TopBarConfigurator
import unnamed.TopBarView
import unnamed.UserRepository

val insuranceAdditionalDetailsModule = module {
    // Definitions here are created once per fragment scope and released when that scope closes.
    scope<AdditionalDetailsFragment> {
        // ListItemContract resolves to a Firebase-backed analytics provider.
        scoped<ListItemContract> { FirebaseAnalyticsProvider(get<FirebaseAnalytics>()) }
        // The view is passed in as a definition parameter when the presenter is requested
        scoped<AdditionalDetailsContract> { (view: AdditionalDetailsView) ->
            AdditionalDetailsPresenter(
                view,
                get<UserRepository>(),
                get<InsuranceRepository>(),
                get<InsuranceQuoteRepository>(),
                get<InsurancePolicyRepository>(),
                get<SchedulerProvider>()
            )
        }
        // Scoped means the first requested TopBarView is kept for this scope's lifetime;
        // parameters passed on later requests are ignored.
        scoped<TopBarConfigurator> { (topBarView: TopBarView) -> TopBarConfigurator(topBarView) }
    }
}
