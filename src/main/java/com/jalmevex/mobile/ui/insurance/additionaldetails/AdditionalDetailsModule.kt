/*
 * Koin wiring for the additional-details insurance screen, with every definition bound to the
 * scope of an AdditionalDetailsFragment. The presenter and top bar configurator take their view as
 * a parameter at request time, and everything else is resolved from the container.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.AdditionalDetailsContract
import unnamed.InsuranceDetailsView
import unnamed.FirebaseAnalyticsProvider
import unnamed.FacebookAnalyticsLogger
import unnamed.InsuranceBeneficiaryTypeSource
import unnamed.InsuranceOccupationSource
import unnamed.ListItemContract
import unnamed.RxSchedulers
import unnamed.TopBarConfigurator
import unnamed.TopBarView
import unnamed.PayInsuranceUseCase

val insuranceAdditionalDetailsModule = module {
    // Scoped definitions are built once per fragment scope and are released when that scope
    // closes.
    scope<AdditionalDetailsFragment> {
        // Resolution fails at runtime unless a FirebaseAnalytics definition is reachable from this
        // scope.
        scoped<ListItemContract> { FirebaseAnalyticsProvider(get<FirebaseAnalytics>()) }
        // The view is passed in as a definition parameter when the presenter is requested
        scoped<AdditionalDetailsContract> { (view: InsuranceDetailsView) ->
            AdditionalDetailsPresenter(
                view,
                get<RxSchedulers>(),
                get<InsuranceBeneficiaryTypeSource>(),
                get<InsuranceOccupationSource>(),
                get<PayInsuranceUseCase>(),
                get<FacebookAnalyticsLogger>()
            )
        }
        // The caller must supply a TopBarView as a definition parameter when requesting this.
        scoped<TopBarConfigurator> { (topBarView: TopBarView) -> TopBarConfigurator(topBarView) }
    }
}
