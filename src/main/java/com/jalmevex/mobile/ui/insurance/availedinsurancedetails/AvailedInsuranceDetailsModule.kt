/*
 * Registers, in a Koin scope tied to the details fragment, what that screen resolves; the
 * presenter and top-bar configurator receive their view as a parameter at lookup.
 */
package com.jalmevex.mobile.ui.insurance.availedinsurancedetails

import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider
import unnamed.InsuranceCoverageAdapter
import unnamed.AvailedInsuranceDetailsView
import unnamed.InsuranceFormView
import unnamed.ListItemContract
import unnamed.TopBarConfigurator
import unnamed.TopBarView

val availedInsuranceDetailsModule = module {
    scope<AvailedInsuranceDetailsFragment> {
        scoped<ListItemContract> { FirebaseAnalyticsProvider(get()) }
        scoped { InsuranceCoverageAdapter() }
        // The view comes from the lookup parameters; the four remaining constructor arguments are
        // resolved from the graph in declaration order.
        scoped<InsuranceFormView> { (view: AvailedInsuranceDetailsView) -> AvailedInsuranceDetailsPresenter(view, get(), get(), get(), get()) }
        scoped { (topBarView: TopBarView) -> TopBarConfigurator(topBarView) }
    }
}
